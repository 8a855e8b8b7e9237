package com.cyvator.core.booking.wrappers

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * A single cell in a horizontal date-picker strip.
 */
data class DatePickerCell(val cellDate: LocalDate) {

    /**
     * "E" prints the short weekday name in the default locale, e.g. "Mon", giving "M".
     */
    private val weekdayFormatter = DateTimeFormat.forPattern("E")

    /** First character of the short weekday name. */
    val weekdayLetter: String get() = weekdayFormatter.print(cellDate)[0].toString()

    /** e.g. "14" */
    val dayOfMonth: String get() = DateTimeFormat.forPattern("d").print(cellDate)
}
