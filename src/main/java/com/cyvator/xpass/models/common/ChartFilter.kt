/*
 * Describes a chart filter state with its selected values, and supplies the default two-value
 * point range for a given date.
 */
package com.cyvator.xpass.models.common

import android.text.format.DateUtils
import com.cyvator.AppConstants
import com.cyvator.xpass.models.brand.FilterType
import com.cyvator.xpass.models.request.XpassSearchRequestModel
import java.util.Date

class ChartFilter(
    val state: FilterType = FilterType.POINTS,
    val selectedValues: List<Any> = listOf()
) {
    companion object {
        fun pointsForDate(date: Date): List<Float> {
            // Today's date starts at defaultStartHour and any other date at FIVE; the end is
            // always TWENTY_TWO.
            val first = if (DateUtils.isToday(date.time)) XpassSearchRequestModel.defaultStartHour.toFloat() else AppConstants.FIVE.toFloat()
            return listOf(first, AppConstants.TWENTY_TWO.toFloat())
        }
    }
}
