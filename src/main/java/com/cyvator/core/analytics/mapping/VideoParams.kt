/*
 * Video fields attached to analytics events, under the Gson keys shown.
 */
package com.cyvator.core.analytics.mapping

import com.google.gson.annotations.SerializedName

/**
 * When built by toVideoParams, duration is in whole minutes and playlistCategory is blank.
 */
data class VideoParams(
    @SerializedName("videoId")
    private val id: String,
    @SerializedName("videoTitle")
    private val title: String,
    @SerializedName("duration")
    private val duration: Long,
    @SerializedName("playlistCategory")
    private val playlistCategory: String,
    @SerializedName("instructor")
    private val instructor: String
)
