/*
 * Labels x-axis values as the localized week prefix and the truncated value, e.g. 4.0 and 4.9 both
 * give the prefix and 4.
 */
package com.cyvator.account.chart

import android.content.Context
import com.github.mikephil.charting.formatter.ValueFormatter
import com.cyvator.cyclebar.R

class WeekAxisFormatter(private val context: Context) : ValueFormatter() {

    /**
     * Resolved once from resources when the formatter is built.
     */
    private val weekPrefix = context.getString(R.string.chart_week_prefix)

    override fun getFormattedValue(value: Float): String {
        return "$weekPrefix ${value.toInt()}"
    }
}
