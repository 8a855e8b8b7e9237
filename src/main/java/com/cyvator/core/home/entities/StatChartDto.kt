package com.cyvator.core.home.entities

import org.joda.time.DateTime

/**
 * [date] The date user is currently viewing. May be null.
 * [startPeriod] The start of the period which user is viewing, may be null.
 * [endPeriod] The end of the period which user is viewing, may be null.
 */
data class StatChartDto(
    val stats: List<StatChartDataSet>,
    val date: DateTime?,
    val startPeriod: DateTime?,
    val endPeriod: DateTime?,
    val categories: List<StatCategory>,
    val selectedCategory: StatCategory?,
    val hasMinimumData: Boolean = true,
    val isAttendanceFormat: Boolean = false
)
