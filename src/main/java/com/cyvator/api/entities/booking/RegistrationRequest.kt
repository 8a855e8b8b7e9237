/*
 * Wraps a UserRegistration so its fields serialize nested under user.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class RegistrationRequest(
    @SerializedName("user") val user: UserRegistration
)
