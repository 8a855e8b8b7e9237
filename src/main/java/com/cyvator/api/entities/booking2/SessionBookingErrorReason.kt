/*
 * Holds one reason entry as a code and a message, and either may be null.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class SessionBookingErrorReason(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
)
