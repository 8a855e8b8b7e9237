/*
 * Sorts items, which must be CyclingClassStats, from largest to smallest by the chart type's
 * metric by swapping the arguments, so null metrics sort last.
 */
package com.cyvator.core.home.mapper

import com.cyvator.api.entities.CyclingClassStats
import com.cyvator.core.home.HomeContract.ChartType
import com.cyvator.core.switchmaps.toApiType

class DescendingRankComparator<T>(private val chartType: ChartType) : java.util.Comparator<T> {

    override fun compare(a: T, b: T) = compareValues(
            (b as CyclingClassStats).getMetric(chartType.toApiType()),
            (a as CyclingClassStats).getMetric(chartType.toApiType())
    )
}
