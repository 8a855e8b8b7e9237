/*
 * Wraps the user's logbook from a response, which may be null.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.UserLogbook

data class UserLogbookResponse(
    @SerializedName("user") val user: UserLogbook?
)
