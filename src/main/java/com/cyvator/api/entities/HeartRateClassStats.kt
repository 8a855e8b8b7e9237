/*
 * Holds one class's heart-rate results read from JSON and answers metric queries for
 * CyclingClassStats; getMetric gives the regular value and getPeakMetric the highest one where the
 * JSON has it.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.booking2.ScheduleEntry

data class HeartRateClassStats(

  @SerializedName("avg_hr") private val avgHeartRate: Int = 0,

  @SerializedName("avg_hr_percent") private val avgHeartRatePercent: Int = 0,

  @SerializedName("high_hr") private val highHeartRate: Int = 0,

  @SerializedName("high_hr_percent") private val highHeartRatePercent: Int = 0,

  @SerializedName("max_hr") private val maxHeartRate: Int = 0,

  @SerializedName("calories") private val calories: Int = 0,

  @SerializedName("iq_points") private val iqPoints: Int = 0,

  @SerializedName("zones") private val zones: List<Int>? = null,

  @SerializedName("zone_times") val zoneTimes: List<Int>? = null,

  @SerializedName("schedule_entry") override val scheduleEntry: ScheduleEntry? = null

) : CyclingClassStats {

  override fun getMetric(type: Metric) = when (type) {
    Metric.IQ_POINTS -> iqPoints
    Metric.CALORIES -> calories
    Metric.HEART_RATE -> avgHeartRate
    Metric.MAX_HEART_RATE -> maxHeartRate
    Metric.HEART_RATE_PERCENT -> avgHeartRatePercent
    // Seconds between the schedule entry's start and end millis, e.g. a 45-minute class gives
    // 2,700,000 ms / 1000 = 2700; throws when scheduleEntry is null.
    Metric.DURATION -> {
      val startMillis = scheduleEntry!!.startsAt.millis
      val endMillis = scheduleEntry!!.endsAt.millis
      val durationSecs = (endMillis - startMillis) / 1000
      Integer.valueOf(durationSecs.toInt())
    }
    else -> 0
  }!!

  /**
   * Only the two heart-rate metrics have separate peak fields; every other type returns the same
   * value as getMetric.
   */
  override fun getPeakMetric(type: Metric) = when (type) {
    Metric.HEART_RATE -> highHeartRate
    Metric.HEART_RATE_PERCENT -> highHeartRatePercent
    else -> getMetric(type)
  }

}
