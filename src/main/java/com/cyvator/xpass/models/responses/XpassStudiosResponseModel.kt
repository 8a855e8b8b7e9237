/*
 * Converts map search results into studio models with one XpassStudioModel.fromSearchMap call per
 * location, keeping the order of response.locations; empty locations give empty studios.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.models.common.XpassStudioModel

data class XpassStudiosResponseModel(var studios: MutableList<XpassStudioModel> = mutableListOf()) {
    companion object {
        fun fromSearchMap(response: XpassSearchMapResponseModel): XpassStudiosResponseModel {
            val model = XpassStudiosResponseModel()

            response.locations.forEach {
                val studio = XpassStudioModel.fromSearchMap(it)
                model.studios.add(studio)
            }
            return model
        }
    }
}
