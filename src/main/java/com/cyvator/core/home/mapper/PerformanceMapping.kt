/*
 * Builds heart-rate data: a per-class summary history, the latest class's time per zone, and a
 * check that class stats exist. The history uses the cycling mapping's cumulative scheme, passing
 * the brand to each summary.
 */
package com.cyvator.core.home.mapper

import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.HeartRateClassStats
import com.cyvator.api.entities.HeartRateStatsResponse
import com.cyvator.core.account.HeartRateAndAttendanceData
import com.cyvator.core.home.entities.PerformanceHistory
import com.cyvator.core.home.entities.PerformanceStatsDto

fun HeartRateStatsResponse.toPerformanceHistory(
    hasSubscribed: Boolean,
    defaultWorkoutType: Int,
    brand: Brand
): PerformanceHistory {
    val history = mutableListOf<PerformanceStatsDto>()
    val sortedData = classStats?.sortedByDescending { it.scheduleEntry?.startsAt?.millis }
    val parsedStats = mutableListOf<HeartRateClassStats>()
    sortedData?.forEach { classStat ->
        // stats without the newer classes already added to the history
        val nextDataSource = copy(classStats = classStats?.toMutableList()?.apply {
            removeAll(parsedStats)
        })

        val summaryChart = nextDataSource.toRecentPerformanceDto(
            hasSubscribed, defaultWorkoutType, brand
        )

        parsedStats += classStat
        history += summaryChart
    }

    return PerformanceHistory(history)
}

fun HeartRateStatsResponse.toZoneSummaryChart(): Map<String, Int>? {
    // Sorted ascending by start time, so lastOrNull is the latest class; null times sort first.
    val sortedStats = classStats?.sortedBy { it.scheduleEntry?.startsAt?.millis }
    return sortedStats
        ?.lastOrNull()
        ?.zoneTimes
        ?.mapIndexed { index, zoneTime ->
            ("${index + 1}") to zoneTime
        }?.toMap()
}

fun HeartRateAndAttendanceData.hasLastClassData(): Boolean {
    // True whenever classStats is non-empty; a missing start time counts as 0 only for ordering.
    val lastClassStats = heartRateStatsResponse.classStats?.maxByOrNull { it.scheduleEntry?.startsAt?.millis ?: 0L }
    return lastClassStats != null
}
