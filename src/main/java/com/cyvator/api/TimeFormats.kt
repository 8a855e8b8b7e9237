/*
 * Holds shared Joda formatters that render 13:05 as "01:05 PM" or "13:05".
 */
package com.cyvator.api

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object TimeFormats {
    val twelveHourFormat: DateTimeFormatter = DateTimeFormat.forPattern("hh:mm a")
    val twentyFourHourFormat: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")
}
