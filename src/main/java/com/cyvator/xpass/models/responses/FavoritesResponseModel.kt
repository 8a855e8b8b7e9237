/*
 * Turns a favorites response into a FavoritesResponseModel. Each entry of the locations array is
 * parsed as an XpassFavoriteStudioModel and then converted with XpassStudioModel.fromFavorite, so
 * favorites come out as ordinary studio models in array order.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassFavoriteStudioModel
import com.cyvator.xpass.models.common.XpassStudioModel
import org.json.JSONObject

data class FavoritesResponseModel(
    var studios: MutableList<XpassStudioModel> = ArrayList(),
) {
    companion object {
        fun fromJson(json: String): FavoritesResponseModel {

            val jsonObject = JSONObject(json)
            val favoritesResponseModel = FavoritesResponseModel()

            val studiosJson = jsonObject.optJSONArray("locations")

            // The safe calls leave studios empty when locations is missing or is not an array.
            studiosJson?.jsonObjectIterator()?.forEach { json ->

                val favoriteStudioModel = XpassFavoriteStudioModel.fromJson(json)
                val studioModel = XpassStudioModel.fromFavorite(favoriteStudioModel)
                favoritesResponseModel.studios.add(studioModel)
            }

            return favoritesResponseModel
        }
    }
}
