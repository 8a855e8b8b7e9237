/*
 * Turns y-axis values into labels, but only whole numbers get a label.
 */
package com.cyvator.account.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import com.cyvator.core.home.HomeContract.ChartType
import com.cyvator.core.home.HomeContract.ChartType.MonthlyChartType
import com.cyvator.core.switchmaps.Seconds
import com.cyvator.core.switchmaps.formatDuration

class TypeAxisFormatter(private val type: ChartType) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val intValue = value.toInt()
        // A fractional value such as 2.5 gets an empty label; 3.0 gives "3" for chart types that
        // are not monthly.
        return if (intValue.toFloat() == value) {
            if (type is MonthlyChartType) {
                // Monthly charts pass the whole value to formatDuration, with ":" as the
                // separator.
                formatDuration(intValue, ":")
            } else {
                value.toInt().toString()
            }
        } else {
            ""
        }
    }
}
