/*
 * Carries a new user's account, name, phone and location fields. The platform field defaults to
 * mobile.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class UserRegistration(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("location_id") val locationId: String,
    @SerializedName("phone_main") val phone: String,
    @SerializedName("platform") val platform: String = "mobile",
    val locationName: String
)
