/*
 * Builds a rowing history, newest first. For each item, it copies the response with classStats
 * minus the items already handled and summarises that copy; the response's distance is passed as
 * primaryStat.
 */
package com.cyvator.core.home.mapper

import com.cyvator.api.entities.RowingClassStatsItem
import com.cyvator.api.entities.RowingPerformanceStatsResponse
import com.cyvator.core.home.entities.PerformanceHistory
import com.cyvator.core.home.entities.PerformanceStatsDto

fun RowingPerformanceStatsResponse.toPerformanceHistory(
        isMetric: Boolean
): PerformanceHistory {
    val performanceItems = mutableListOf<PerformanceStatsDto>()
    val sortedItems = classStats?.sortedByDescending { it.scheduleEntry?.startsAt?.millis }
    val targetList = mutableListOf<RowingClassStatsItem>()

    sortedItems?.forEach {
        // removeAll drops every element equal to a handled item, so duplicates are removed
        // together.
        val cList = classStats?.toMutableList()?.apply {
            removeAll(targetList)
        }
        val perf: PerformanceStatsDto = copy(classStats = cList)
                .toRecentPerformanceDto(isMetric, distance)
        targetList.add(it)
        performanceItems.add(perf)
    }

    return PerformanceHistory(
            data = performanceItems
    )
}
