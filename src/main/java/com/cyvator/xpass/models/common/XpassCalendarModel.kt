/*
 * Holds calendar picker state: mode, selected date, day and week lists, today's date and today's
 * index among the days.
 */
package com.cyvator.xpass.models.common

import com.cyvator.xpass.extensions.yearMonthDay
import com.cyvator.xpass.models.brand.PickerMode
import java.util.Date

class XpassCalendarModel(
        var state: PickerMode = PickerMode.DISPLAY
) {
    var selectedDate: Date = Date()
    var days: List<CalendarDay> = listOf()
    var weeks: List<CalendarDay> = listOf()
    var todayDate: Date?
    var selectedIndex: Int?

    init {
        todayDate = Date()

        // Index of the day matching todayDate
        val todayString = todayDate?.yearMonthDay()
        // days is still the empty list when init runs, so this gives -1.
        selectedIndex = days.indexOfFirst { it.date.yearMonthDay() == todayString }
    }
}
