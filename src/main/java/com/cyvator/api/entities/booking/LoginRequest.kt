/*
 * Holds login credentials and a location ID for Gson serialization.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("location_id") val locationId: String,
    val locationName: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
