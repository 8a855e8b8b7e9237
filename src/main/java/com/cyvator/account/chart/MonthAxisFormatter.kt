/*
 * Labels x-axis values as a month abbreviation plus the truncated value, e.g. offset -1 and 15.0
 * give the previous month's abbreviation and 15.
 */
package com.cyvator.account.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import org.joda.time.DateTime

class MonthAxisFormatter(val monthOffset: Int) : ValueFormatter() {

    /**
     * Computed once at construction.
     */
    private val monthLabel = DateTime.now().plusMonths(monthOffset).toString("MMM")

    override fun getFormattedValue(value: Float): String {
        return "$monthLabel ${value.toInt()}"
    }
}
