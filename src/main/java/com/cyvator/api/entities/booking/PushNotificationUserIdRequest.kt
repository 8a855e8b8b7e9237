/*
 * Pairs a token with a platform value that defaults to android.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class PushNotificationUserIdRequest(
    @SerializedName("token") val token: String,
    @SerializedName("platform") val platform: String = "android"
)
