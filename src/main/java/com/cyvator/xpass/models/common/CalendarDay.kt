package com.cyvator.xpass.models.common

import com.cyvator.xpass.extensions.monthDay
import com.cyvator.xpass.extensions.weekdayInitial
import com.cyvator.xpass.views.calendar.day.CalendarDayState
import java.util.Date

/**
 * Labels are recomputed from date on every access; selection is created with each instance.
 */
class CalendarDay(
        val date: Date
) {
    /**
     * Calendar day selection state
     */
    val selection = CalendarDayState()

    /**
     * Title for day label
     */
    val dayLabel: String
        get() = date.weekdayInitial()

    /**
     * Label to display in calendar picker
     */
    val monthLabel: String
        get() = date.monthDay()
}
