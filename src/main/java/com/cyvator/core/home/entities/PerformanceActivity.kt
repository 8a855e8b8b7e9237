package com.cyvator.core.home.entities

/**
 * [performanceStats] the class for which we are retrieving stats.
 * [chartStats] chart stats correlated to stats.
 * [bestChart] the best stats user has ever got.
 * [summaryChart] users performance stats in all classes over time.
 */
data class PerformanceActivity(
    val performanceStats: PerformanceStatsDto,
    val chartStats: StatChartDto,
    val bestChart: PerformanceStatsDto? = null,
    val summaryChart: Map<String, Int>? = null,
    val hasLastClassData: Boolean = true
)
