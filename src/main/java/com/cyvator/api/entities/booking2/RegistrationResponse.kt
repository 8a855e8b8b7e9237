/*
 * Wraps the user key of a registration reply as a nullable UserSession.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.UserSession

data class RegistrationResponse(@SerializedName("user") val userSession: UserSession?)
