/*
 * Decodes a push registration reply, where the token and platform may be null.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class PushNotificationUserIdResponse(@SerializedName("token") val token: String?,
                                 @SerializedName("platform") val platform: String?,
                                 @SerializedName("user_id") val userId: Int)
