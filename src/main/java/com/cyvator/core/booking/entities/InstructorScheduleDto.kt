/*
 * Holds the chosen date, its label and the start and end dates of the shown period.
 */
package com.cyvator.core.booking.entities

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

data class InstructorScheduleDto(
    val selectedDate: LocalDate,
    val label: String,
    val period: Pair<LocalDate, LocalDate>,
) {
    /**
     * Recomputed on each read as abbreviated weekday, abbreviated month and two-digit day of
     * month.
     */
    val formattedDate: String
        get() = selectedDate.toString(DateTimeFormat.forPattern("E MMM dd"))
}
