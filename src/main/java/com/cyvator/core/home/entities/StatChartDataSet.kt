/*
 * Groups a list of stat values under one chart type.
 */
package com.cyvator.core.home.entities

import com.cyvator.core.home.HomeContract

data class StatChartDataSet(
    val stats: List<StatDto>,
    val type: HomeContract.ChartType
)
