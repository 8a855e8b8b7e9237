/*
 * Reads only the message field of a claim reply into a one-field model, using an empty string when
 * the key is absent.
 */
package com.cyvator.xpass.models.responses

import org.json.JSONObject

data class ClaimResponseModel(var message: String = "") {
    override fun toString(): String {
        return "XpassClaimResponseModel(message=${message})"
    }

    companion object {
        fun parse(json: String): ClaimResponseModel {

            val obj = JSONObject(json)

            val response = ClaimResponseModel()

            response.message = obj.optString("message", "")

            return response
        }
    }
}
