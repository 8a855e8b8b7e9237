/*
 * Summary cycling totals and averages. Every parameter has a default, so Kotlin emits a no-arg
 * constructor and absent keys stay 0.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class CyclingSummaryStats(
    @SerializedName(value = "total_energy") val totalEnergy: Int = 0,
    @SerializedName(value = "avg_rpm") val avgRpm: Int = 0,
    @SerializedName(value = "distance") val distance: Int = 0,
    @SerializedName(value = "avg_power") val avgPower: Int = 0
)
