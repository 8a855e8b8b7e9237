/*
 * Sorts items, which must be CyclingClassStats, from smallest to largest by the metric for the
 * given chart type; compareValues puts null metrics first.
 */
package com.cyvator.core.home.mapper

import com.cyvator.api.entities.CyclingClassStats
import com.cyvator.core.home.HomeContract.ChartType
import com.cyvator.core.switchmaps.toApiType

class AscendingRankComparator<T>(private val chartType: ChartType) : java.util.Comparator<T> {

    override fun compare(a: T, b: T) = compareValues(
            (a as CyclingClassStats).getMetric(chartType.toApiType()),
            (b as CyclingClassStats).getMetric(chartType.toApiType())
    )
}
