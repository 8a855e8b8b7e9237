/*
 * Maps an optional credits model to the points-balance row model, copying credits into points and
 * flagged into isSkeleton; a null input yields null.
 */
package com.cyvator.xpass.models.pointsbalance

import com.cyvator.xpass.models.common.XpassCreditsModel

data class XpassHomeDetailPointsBalanceAdapterModel(
    val points: Int = 0,
    val isSkeleton: Boolean = false
) {
    companion object {
        fun fromCommonModel(model: XpassCreditsModel?): XpassHomeDetailPointsBalanceAdapterModel? {
            return model?.let { XpassHomeDetailPointsBalanceAdapterModel(model.credits, model.flagged) }
        }
    }
}
