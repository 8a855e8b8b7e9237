/*
 * Parses a JSON body into a list of availability entries by reading the "service_locations" array
 * through the companion fromJson.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.models.common.XpassServiceAvailabilityModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Response holding the [XpassServiceAvailabilityModel] entries parsed from "service_locations".
 *
 * @property services List of parsed availability entries. May be empty.
 */
class ServiceAvailabilityResponse(val services: List<XpassServiceAvailabilityModel> = emptyList()) {

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String): ServiceAvailabilityResponse {
            val jsonObject = JSONObject(json)
            val arr = jsonObject.optJSONArray("service_locations")
            val list = if (arr == null) emptyList() else {
                (0 until arr.length()).mapNotNull { idx ->
                    arr.optJSONObject(idx)?.let { XpassServiceAvailabilityModel.fromJson(it) }
                }
            }
            return ServiceAvailabilityResponse(list)
        }
    }
}
