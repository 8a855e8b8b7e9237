/*
 * Joda-Time helpers: next-weekday lookup, class time ranges that name the studio zone when it
 * differs from the device zone, and month-day, period and ordinal formatting.
 */
package com.cyvator.core

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

/**
 * The day argument uses Joda numbering, Monday 1 to Sunday 7. On a Wednesday (3) asking for Monday
 * (1), the result is 7 - (3 - 1) = 5 days ahead. The same weekday without includeToday gives 7
 * days ahead.
 */
fun nextWeekday(day: Int, includeToday: Boolean) : DateTime{
    DateTime.now().let {
        val value = it.dayOfWeek
        return when {
            value == day && includeToday -> it.withTimeAtStartOfDay()
            day - value > 0  -> it.plusDays(day - value).withTimeAtStartOfDay()
            else -> it.plusDays(7 - (value - day)).withTimeAtStartOfDay()
        }
    }

}

fun formatTimeRange(studioTimeZone: DateTimeZone, startsAt: DateTime, endsAt: DateTime) : String {
    val deviceTimeZone = DateTimeZone.getDefault()

    return if (deviceTimeZone.id != studioTimeZone.id) {
        // The short name is taken for the current instant, so its daylight-saving form matches
        // today and not the class date.
        val studioTimeZoneText = studioTimeZone
                .getShortName(org.joda.time.DateTimeUtils.currentTimeMillis())
        val time = startsAt
                .withZone(studioTimeZone)
        val endTime = endsAt
                .withZone(studioTimeZone)
        val (first, second) = formatTimeSpan(time, endTime)
        "$first - $second $studioTimeZoneText"
    } else {
        val (first, second) = formatTimeSpan(startsAt, endsAt)
        "$first - $second"
    }
}

private fun formatTimeSpan(time: DateTime, endTime: DateTime) : Pair<String, String> = when {
    // Both times sit in the same AM/PM period, e.g. 9:00 AM – 9:45 AM
    // "a" is the AM/PM marker in the current locale
    time.toString("a") == endTime.toString("a") -> Pair(time.toString("h:mm"), endTime.toString("h:mm a"))
    else -> Pair(time.toString("h:mm a"), endTime.toString("h:mm a"))
}

/**
 * For example, March 3 gives "March 3rd".
 */
fun LocalDate.formatMonthDay(): String {
    return "${this.toString("MMMM")} ${ordinal(this.dayOfMonth)}"
}

/**
 * A period of 1 hour 5 minutes 3 seconds prints "01:05:03". Minutes and seconds print even when
 * they are zero.
 */
fun Period.formatPeriod(separator: String = ":"): String {
    val formatter = PeriodFormatterBuilder()
        .minimumPrintedDigits(2)
        .appendHours()
        .appendSeparator(separator)
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendMinutes()
        .appendSeparator(separator)
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendSeconds()
        .toFormatter()

    return formatter.print(this)
}

/**
 * Numbers below 20 are tested whole, so 11, 12 and 13 get "th", while 21 gives "21st" and 22 gives
 * "22nd".
 */
fun ordinal(i: Int): String {
    return i.toString() + when {
        (if (i >= 20) i % 10 else i) == 1 -> "st"
        (if (i >= 20) i % 10 else i) == 2 -> "nd"
        (if (i >= 20) i % 10 else i) == 3 -> "rd"
        else -> "th"
    }
}
