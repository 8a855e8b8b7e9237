/*
 * Heart-rate summary figures read from JSON; every field is private, and absent numbers default to
 * zero.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class HeartRateSummaryStats(

  @SerializedName("avg_hr") private val avgHeartRate: Int = 0,

  @SerializedName("calories") private val calories: Int = 0,

  @SerializedName("iq_points") private val iqPoints: Int = 0,

  @SerializedName("zones") private val zones: List<Int>? = null

)
