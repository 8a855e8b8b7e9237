/*
 * Parses a locations reply into LocationModel instances through LocationModel.fromJson, keeping
 * array order.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.api.studio.switchmap.LocationModel
import com.cyvator.xpass.extensions.jsonObjectIterator
import org.json.JSONObject

class LocationsResponseModel {

    val locations: MutableList<LocationModel> = mutableListOf()

    companion object {
        fun parse(json: String): LocationsResponseModel {

            val obj = JSONObject(json)

            val response = LocationsResponseModel()

            // getJSONArray throws JSONException when locations is missing or is not an array, so
            // this key is required, not optional.
            obj.getJSONArray("locations").jsonObjectIterator().forEach { json ->
                val model = LocationModel.fromJson(json)
                response.locations.add(model)
            }

            return response
        }
    }


}
