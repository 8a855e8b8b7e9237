/*
 * Joda-Time helpers that test whether an instant lies in a window around the current time, find
 * the week of the month under the device calendar's week rules, and format a second count as
 * hours, minutes and seconds.
 */
package com.cyvator.core.switchmaps

import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

/**
 * True when this instant is at most amount hours in the future, so every past instant passes;
 * now+2h with amount 3 checks now-1h and returns true.
 */
internal fun DateTime.isWithinHours(amount: Int) =
  with(minusHours(amount)) { isBeforeNow || isEqualNow }

/**
 * Both bounds are inclusive and each reads the clock separately, so only instants from hours ago
 * up to now pass.
 */
internal fun DateTime.isWithinPastHours(hours: Int) =
    DateTime.now().minusHours(hours).millis <= millis && millis <= DateTime.now().millis

internal fun DateTime.weekOfTheMonth(): Int = toLocalDate().weekOfTheMonth()

/**
 * Counts the week starts between the 2nd of the month and this date, skipping those
 * that fall within the minimal days of the first week.
 */
internal fun LocalDate.weekOfTheMonth(): Int {
  // The scan below starts on the 2nd, so the 1st is week 1 outright.
  if (dayOfMonth == 1) return 1

  var weekNumber = 0
  var current: LocalDate = withDayOfMonth(2)
  val startDay: Int = weekStartDay
  val minimalDays: Int = minimalDaysInFirstWeek
  // Once a week-start day is found the loop jumps seven days, so it visits each later week start
  // exactly once.
  while (current <= this) {
    if (current.dayOfWeek == startDay) {
      // A week start on or before the minimal-days limit is not counted; with Monday starts and
      // limit 1, a Monday on the 2nd is counted, making the 2nd week 2.
      if (current.dayOfMonth > minimalDays) {
        weekNumber++
      }
      current = current.plusDays(7)
      continue
    }
    current = current.plusDays(1)
  }
  return weekNumber + 1
}

internal fun LocalDate.isToday(): Boolean = this == LocalDate.now()

internal fun LocalDate.isTomorrow(): Boolean = this == LocalDate.now().plusDays(1)

// Calendar counts days from Sunday = 1, Joda from Monday = 1.
private val weekStartDay: Int
  get() {
    val firstDayOfWeek: Int = Calendar.getInstance().firstDayOfWeek
    return if (firstDayOfWeek == Calendar.SUNDAY) DateTimeConstants.SUNDAY else firstDayOfWeek - 1
  }

private val minimalDaysInFirstWeek: Int
  get() = Calendar.getInstance().minimalDaysInFirstWeek

/**
 * True for an instant strictly after now but no more than mins minutes ahead, or for exactly now.
 */
internal fun DateTime.isInNextMins(mins: Int) =
        isAfterNow && minusMinutes(mins).isBeforeNow
                || isEqualNow

/**
 * @return true if this instant lies between [startTime] and [endTime], both inclusive.
 */
internal fun DateTime.isWithinWindow(
        startTime: DateTime,
        endTime: DateTime) = millis >= startTime.millis && millis <= endTime.millis


internal fun formatDuration(totalSeconds: Int, unit:String?):String{
  // For 3725 seconds HH is 1, MM is 2 and SS is 5; with a null unit the text is 1' 02' 05'' and
  // with unit ":" it is 1:02:05.
  val HH = totalSeconds / 3600
  val MM = (totalSeconds - HH * 3600) / 60
  val SS = totalSeconds - (HH * 3600) - (MM * 60)
  val time: StringBuilder = StringBuilder()

  if(HH > 0)
    time.append("${HH}${unit ?: "' "}")
  time.append("${if(MM > 9) MM else "0$MM"}${unit ?: "' "}")
  time.append("${if(SS > 9) SS else "0$SS"}${if (unit != null) "" else "''"}")

  return time.toString()
}
