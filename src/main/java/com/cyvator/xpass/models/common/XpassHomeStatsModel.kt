/*
 * Builds adapter rows for credit stats and a studio header, plus a fixed list of skeleton and
 * placeholder rows.
 */
package com.cyvator.xpass.models.common

import com.cyvator.cyclebar.R
import com.cyvator.xpass.models.pointsbalance.XpassHomeDetailPointsBalanceAdapterModel

class XpassHomeStatsModel(
        var credits: XpassCreditsModel? = null,
        val header: XpassStudioHeaderModel = XpassStudioHeaderModel(R.string.xpass_brand_stat_studios_near_you, R.string.xpass_brand_stat_find_classes)
) {
    /**
     * Rebuilt on each read; a zero balance puts the credits model first, while null credits
     * compare false and take the two-row branch.
     */
    val items: MutableList<Any?>
        get() = when (credits?.credits == 0) {
            true -> mutableListOf(credits, XpassHomeDetailPointsBalanceAdapterModel.fromCommonModel(credits), header)
            else -> mutableListOf(XpassHomeDetailPointsBalanceAdapterModel.fromCommonModel(credits), header)
        }

    companion object HomeStatsFactory {

        /**
         * Built once with the companion; it holds a flagged credits model, a skeleton balance row
         * and seven placeholder studios.
         */
        val items: List<Any> = listOf(
                XpassCreditsModel(flagged = true),
                XpassHomeDetailPointsBalanceAdapterModel(isSkeleton = true),
                XpassStudioHeaderModel(R.string.xpass_brand_stat_studios_near_you, R.string.xpass_brand_stat_find_classes, XpassStudioModel.createPlaceholders(7), true)
        )
    }
}
