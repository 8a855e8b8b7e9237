package com.cyvator.api.entities.booking2

import com.cyvator.api.TimeFormats
import org.joda.time.DateTime

data class DayTimings(
    val day: String,
    val hours: List<List<String>>
) {

    /**
     * Joins the opening ranges of the day, each one parsed with the 24 hour format
     * and printed with the 12 hour format as "start - end".
     */
    fun formatHours(): String {
        return hours.joinToString("\t\t") {
            // Each range needs a start at index 0 and an end at index 1, and anything after them
            // is ignored. An empty hours list yields an empty string.
            TimeFormats.twelveHourFormat.print(DateTime.parse(it[0], TimeFormats.twentyFourHourFormat)) + " - " +
                TimeFormats.twelveHourFormat.print(DateTime.parse(it[1], TimeFormats.twentyFourHourFormat))
        }
    }
}
