/*
 * Holds one favorite record that links a consumer id to a video id, with its timestamps, mapped
 * from snake_case JSON keys.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class ZypeFavorite(
    @SerializedName("_id") val id: String?,
    @SerializedName("consumer_id") val consumerId: String?,
    @SerializedName("created_at") val createdAt: DateTime?,
    @SerializedName("updated_at") val updatedAt: DateTime?,
    @SerializedName("video_id") val videoId: String?
)
