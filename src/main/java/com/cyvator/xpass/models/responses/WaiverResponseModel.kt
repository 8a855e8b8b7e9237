/*
 * Wraps the waivers object of a reply in an XpassWaiverModel. getJSONObject throws JSONException
 * when waivers is missing or is not an object, so that key is required.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.models.common.XpassWaiverModel
import org.json.JSONObject

class WaiverResponseModel(var waiver: XpassWaiverModel? = null) {

    companion object {
        fun parse(json: String): WaiverResponseModel {

            val obj = JSONObject(json)

            val response = WaiverResponseModel()
            val waiver = obj.getJSONObject("waivers")

            response.waiver = XpassWaiverModel.fromJson(waiver)

            return response
        }
    }
}
