/*
 * Gson model of an API error body. The JSON "status" fills statusCode, and every field may be
 * null.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("status") var statusCode: Int?,
    @SerializedName("error") var error: String?,
    @SerializedName("message") var message: String?,
    @SerializedName("error_messages") var errorMessages: List<String>?
)
