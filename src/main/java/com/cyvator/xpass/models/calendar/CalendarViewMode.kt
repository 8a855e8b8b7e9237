package com.cyvator.xpass.models.calendar

/**
 * How the day strip reacts to a tap: DISPLAY only reports the day, PICKER also moves the
 * selection to it.
 */
enum class CalendarViewMode {
    DISPLAY,
    PICKER
}
