/*
 * Gson model of a cycling stats reply. It exposes its class list through
 * RowingClassStatsSource.items as CyclingClassStats.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class CyclingPerformanceStatsResponse(
    @SerializedName(value = "summary_stats") val summaryStats: CyclingSummaryStats,
    @SerializedName(value = "class_stats") val classStats: List<CyclingClassStatsItem>?
) : RowingClassStatsSource {
    /**
     * A null classStats gives null, not an empty list.
     */
    override val items: List<CyclingClassStats>?
        get() = classStats
}
