/*
 * Request body that places the profile to save under the "user_profile" key.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.UserProfile

data class UpdateProfileRequest(
    @SerializedName("user_profile") val userProfile: UserProfile
)
