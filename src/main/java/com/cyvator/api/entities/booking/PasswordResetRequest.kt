/*
 * Serializes an email and a location_id into a JSON body.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class PasswordResetRequest(
    @SerializedName("email") val email: String,
    @SerializedName("location_id") val locationId: String
)
