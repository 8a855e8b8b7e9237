/*
 * Pairs a duration id with its length in minutes, as parsed from JSON.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class ServiceDuration(
    @SerializedName("id") val id: String,
    @SerializedName("duration_minutes") val durationMinutes: Int
)
