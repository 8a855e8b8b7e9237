/*
 * Date and time helpers built on Calendar and SimpleDateFormat. formatDate and parseDate default
 * to a millisecond ISO-8601 pattern in UTC. The weekday, day, month and yyyyMMdd helpers call
 * formatDate with the device's time zone instead. A new formatter is created on each call.
 */
package com.cyvator.xpass.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Keeps the calendar day in the default time zone and zeroes minutes, seconds and milliseconds.
 * For example, 15:42:10.500 with hour 9 gives 09:00:00.000.
 */
fun Date.atHour(hour: Int): Date {
    val cal = Calendar.getInstance().apply { time = this@atHour }
    cal.apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return cal.time
}

/**
 * Milliseconds are not reset here, unlike atHour, so the result keeps the original sub-second
 * part.
 */
fun Date.atTime(hour: Int, minute: Int, second: Int): Date {
    val cal = Calendar.getInstance().apply { time = this@atTime }
    cal.apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
    }
    return cal.time
}

fun Date.minutesElapsed(): Long {
    val start = time
    val end = Calendar.getInstance().time.time
    // The division truncates, and the result is negative for future dates. For example, 90 seconds
    // ago gives 1.
    return TimeUnit.MILLISECONDS.toMinutes(end - start)
}

fun Date.formatDate(
    format: String = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
    locale: Locale = Locale.US,
    zone: TimeZone = TimeZone.getTimeZone("UTC")
): String {
    val formatter = SimpleDateFormat(format, locale)
    formatter.timeZone = zone
    return formatter.format(this)
}

/**
 * Invalid or non-matching input throws ParseException, because nothing here catches it.
 */
fun String.parseDate(
    inputFormat: String? = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
    locale: Locale = Locale.US,
    zone: TimeZone = TimeZone.getTimeZone("UTC")
): Date? {
    val format = SimpleDateFormat(inputFormat, locale)
    format.timeZone = zone
    return format.parse(this)
}

/**
 * Uses the default locale for both formatters. For example, "14:05" gives "02:05 PM" in an English
 * locale. Unparseable input returns an empty string.
 */
fun String.toTwelveHourTime(): String {
    val twentyFourHourTimeFormatter = SimpleDateFormat("HH:mm")
    val twelveHourTimeFormatter = SimpleDateFormat("hh:mm a")
    try {
        val twentyfourHourDate = twentyFourHourTimeFormatter.parse(this)
        if (twentyfourHourDate != null) {
            return twelveHourTimeFormatter.format(twentyfourHourDate)
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Takes only the first character of the short weekday name. For example, Tuesday gives "T" in
 * Locale.US.
 */
fun Date.weekdayInitial(
    locale: Locale = Locale.US,
    zone: TimeZone = TimeZone.getDefault()
): String = formatDate("E", locale, zone).first().toString()

fun Date.monthDay(
    locale: Locale = Locale.US,
    zone: TimeZone = TimeZone.getDefault()
): String = formatDate("d", locale, zone)

fun Date.monthName(
    locale: Locale = Locale.US,
    zone: TimeZone = TimeZone.getDefault()
): String = formatDate("MMMM", locale, zone)

/**
 * A year pattern longer than two letters prints the full year. For example, March 5, 2024 gives
 * "20240305".
 */
fun Date.yearMonthDay(
    locale: Locale = Locale.US,
    zone: TimeZone = TimeZone.getDefault()
): String = formatDate("yyyMMdd", locale, zone)

/**
 * The conversion truncates toward zero. A date 23 hours ahead gives 0, and past dates give
 * negative counts.
 */
fun Date.daysUntil(): Int = TimeUnit.MILLISECONDS.toDays(time - Date().time).toInt()
