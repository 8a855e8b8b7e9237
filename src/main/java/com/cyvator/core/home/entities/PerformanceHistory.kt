/*
 * Wraps performance stats entries; only location hiding can change after creation.
 */
package com.cyvator.core.home.entities

data class PerformanceHistory(
        val data: List<PerformanceStatsDto>,
        val attendanceHistory: Boolean = false,
        var isLocationInfoHidden: Boolean = false,
)
