/*
 * Reads the "message" string from a send-email JSON response; an absent key leaves message empty,
 * while malformed JSON makes the JSONObject constructor throw.
 */
package com.cyvator.xpass.models.responses

import org.json.JSONException
import org.json.JSONObject

data class XpassSendEmailResponseModel(var message: String = "") {
    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: String): XpassSendEmailResponseModel {
            val jsonObject = JSONObject(json)
            val model = XpassSendEmailResponseModel()
            model.message = jsonObject.optString("message", "")

            return model
        }
    }
}
