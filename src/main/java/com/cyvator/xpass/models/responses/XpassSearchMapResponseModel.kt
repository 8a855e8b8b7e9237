/*
 * Parses a JSON body into map search locations by reading the "locations" array and converting
 * each object with XpassSearchMapModel.fromJson, in array order.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassSearchMapModel
import org.json.JSONException
import org.json.JSONObject

data class XpassSearchMapResponseModel(val locations: MutableList<XpassSearchMapModel> = mutableListOf()) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String): XpassSearchMapResponseModel {
            val jsonObject = JSONObject(json)
            // The model starts with an empty list that the loop fills, so three location objects
            // yield three entries.
            val model = XpassSearchMapResponseModel()
            val jsonArray = jsonObject.optJSONArray("locations")
            jsonArray.jsonObjectIterator().forEach {
                val locationModel = XpassSearchMapModel.fromJson(it)
                model.locations.add(locationModel)
            }

            return model
        }
    }
}
