package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

/**
 * Get a list of error messages
 */
data class ErrorListResponse(
    @SerializedName("message") var message: String?,
    @SerializedName("error_messages") var errorMessages: List<String>?
)
