/*
 * Carries a user's profile and the list of notification settings. Both may be null, so a missing
 * list is not the same as an empty one.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.NotificationSetting
import com.cyvator.api.entities.UserProfile

data class UserProfileResponse(
    @SerializedName("user_profile") val userProfile: UserProfile?,
    @SerializedName("notification_settings") val notificationSettings: List<NotificationSetting>?
)
