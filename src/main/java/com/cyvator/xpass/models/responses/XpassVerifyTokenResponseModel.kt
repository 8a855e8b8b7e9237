/*
 * Reads the success flag and error text from a token verification response; absent keys give
 * success false and an empty error, so a missing flag reads as failure.
 */
package com.cyvator.xpass.models.responses

import org.json.JSONException
import org.json.JSONObject

data class XpassVerifyTokenResponseModel(var error: String = "", var success: Boolean = false) {
    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: String): XpassVerifyTokenResponseModel {
            val jsonObject = JSONObject(json)
            val model = XpassVerifyTokenResponseModel()

            model.success = jsonObject.optBoolean("success", false)
            model.error = jsonObject.optString("error", "")

            return model
        }
    }


}
