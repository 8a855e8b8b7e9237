package com.cyvator.xpass.models.common

import android.text.format.DateUtils
import com.cyvator.BuildConfig
import java.util.Calendar
import java.util.Date

/**
 * The hours of a day at which pass classes can be searched: from kClassStartHour (or, today, the
 * next full hour) up to kClassEndHour.
 */
object XpassHourModel {

    fun hoursFor(date: Date): List<Int> {
        val first = if (DateUtils.isToday(date.time)) {
            maxOf(BuildConfig.kClassStartHour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1)
        } else {
            BuildConfig.kClassStartHour
        }
        return (minOf(first, BuildConfig.kClassEndHour)..BuildConfig.kClassEndHour).toList()
    }
}
