/*
 * Turns cycling stats into a history of summaries, one per class, newest first. For each class it
 * takes a copy of the response without the classes already handled and summarizes what remains
 * with toRecentPerformanceDto. So three classes C3, C2, C1 yield summaries of {C3,C2,C1}, {C2,C1}
 * and {C1}.
 */
package com.cyvator.core.home.mapper

import com.cyvator.api.entities.CyclingClassStatsItem
import com.cyvator.api.entities.CyclingPerformanceStatsResponse
import com.cyvator.core.home.entities.PerformanceHistory
import com.cyvator.core.home.entities.PerformanceStatsDto

fun CyclingPerformanceStatsResponse.toPerformanceHistory(
    hasSubscribed: Boolean,
    defaultWorkoutType: Int
): PerformanceHistory {
    val history = mutableListOf<PerformanceStatsDto>()
    // Null start times sort last; null classStats yields an empty history.
    val sortedData = classStats?.sortedByDescending { it.scheduleEntry?.startsAt?.millis }
    val parsedStats = mutableListOf<CyclingClassStatsItem>()
    sortedData?.forEach { classStat ->
        // stats without the newer classes already added to the history
        val nextDataSource = copy(classStats = classStats?.toMutableList()?.apply {
            removeAll(parsedStats)
        })

        val summaryChart = nextDataSource.toRecentPerformanceDto(
            hasSubscribed, defaultWorkoutType
        )

        parsedStats += classStat
        history += summaryChart
    }

    return PerformanceHistory(history)
}
