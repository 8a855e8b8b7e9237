/*
 * Holds a user's email, access token and Logbook, each nullable and mutable, mapped from JSON
 * keys.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class UserLogbook(
    @SerializedName("email")
    var email: String?,
    @SerializedName("access_token")
    var accessToken: String?,
    @SerializedName("logbook")
    var logbook: Logbook?
)
