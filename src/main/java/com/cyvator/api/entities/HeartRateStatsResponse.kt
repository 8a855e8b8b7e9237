/*
 * Wraps a heart-rate stats reply; items returns classStats as is, so it is null when class_stats
 * is absent.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class HeartRateStatsResponse(
        @SerializedName("class_stats") val classStats: List<HeartRateClassStats>?,
        @SerializedName("summary_stats") private val summaryStats: HeartRateSummaryStats?)
    : RowingClassStatsSource {

  override val items get() = this.classStats

}
