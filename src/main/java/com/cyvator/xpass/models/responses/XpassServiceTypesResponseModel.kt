/*
 * Parses service types from a JSON body using only the first element of "service_types": its "id"
 * becomes identifier and each object in its "durations" array becomes one XpassServiceTypeModel.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassServiceTypeModel
import org.json.JSONException
import org.json.JSONObject

data class XpassServiceTypesResponseModel(
    val serviceTypes: MutableList<XpassServiceTypeModel> = mutableListOf(),
    var identifier: String = ""
) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String): XpassServiceTypesResponseModel {
            val jsonObject = JSONObject(json)
            val model = XpassServiceTypesResponseModel()
            val serviceTypes = jsonObject.optJSONArray("service_types")
            // An absent or empty array leaves both identifier and serviceTypes empty.
            if (serviceTypes != null && serviceTypes.length() > 0) {
                // The first element is re-parsed from its string form, so it must be a JSON object
                // or the constructor throws; later elements are ignored.
                val idModel = JSONObject(serviceTypes.get(0).toString())
                model.identifier = idModel.optString("id")

                val durations = idModel.optJSONArray("durations")
                if (durations != null) {
                    durations.jsonObjectIterator().forEach {
                        val serviceType = XpassServiceTypeModel.fromJson(it)
                        model.serviceTypes.add(serviceType)
                    }
                }
            }
            return model
        }
    }
}
