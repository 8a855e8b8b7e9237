/*
 * Carries the user profile returned under the "user" key after the health check waiver.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.UserProfile

/**
 * userProfile stays null when the response has no "user" value.
 */
data class HealthCheckWaiverResponse(
    @SerializedName("user")
    val userProfile: UserProfile? = null
)
