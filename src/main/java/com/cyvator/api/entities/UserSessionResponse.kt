/*
 * Wraps a session under JSON key user, left null when that key is missing.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class UserSessionResponse(
        @SerializedName("user")
        var user: UserSession? = null
)
{
    override fun toString(): String {
        return "UserSessionResponse(user=$user)"
    }
}
