package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.booking2.ScheduleEntry

/**
 * Stats of the rowing classes a user attended (GET performance_stats/rowing). distance is the
 * summary's total, 0 when summary_stats is missing.
 */
data class RowingPerformanceStatsResponse(
    @SerializedName(value = "summary_stats") val summaryStats: RowingSummaryStats?,
    @SerializedName(value = "class_stats") val classStats: List<RowingClassStatsItem>?
) : RowingClassStatsSource {
    override val items: List<CyclingClassStats>?
        get() = classStats

    val distance: Int
        get() = summaryStats?.distance ?: 0
}

data class RowingSummaryStats(
    @SerializedName(value = "distance") val distance: Int = 0,
    @SerializedName(value = "calories") val calories: Int = 0,
    @SerializedName(value = "total_energy") val totalEnergy: Int = 0
)

/**
 * One rowing class. Paces are seconds per 500 m, so a smaller pace is a better one.
 */
data class RowingClassStatsItem(
    @SerializedName(value = "distance") val distance: Int,
    @SerializedName(value = "calories") val calories: Int,
    @SerializedName(value = "total_energy") val totalEnergy: Int,
    @SerializedName(value = "avg_pace") val avgPace: Int,
    @SerializedName(value = "best_pace") val bestPace: Int,
    @SerializedName(value = "rank") val rank: Int,
    @SerializedName(value = "schedule_entry") override val scheduleEntry: ScheduleEntry?
) : CyclingClassStats {
    override fun getMetric(metric: Metric): Int {
        return when (metric) {
            Metric.POWER -> totalEnergy
            Metric.CALORIES -> calories
            Metric.PACE_AVG -> avgPace
            Metric.PACE_BEST -> bestPace
            Metric.RANK -> rank
            else -> distance
        }
    }

    override fun getPeakMetric(metric: Metric): Int {
        return when (metric) {
            Metric.PACE_AVG -> bestPace
            else -> getMetric(metric)
        }
    }
}

/**
 * A stats response whose per-class items the charts read.
 */
interface RowingClassStatsSource {
    val items: List<CyclingClassStats>?
}
