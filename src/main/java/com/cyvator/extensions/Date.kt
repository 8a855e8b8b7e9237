/*
 * Compares nullable lists and converts Joda LocalDate and YearMonth to ThreeTen backport types and
 * back, field by field.
 */
package com.cyvator.extensions

import org.joda.time.LocalDate
import org.joda.time.YearMonth

fun <T> List<T>?.areListsEqual(other: List<T>?, ignoreOrder: Boolean = true): Boolean {
    return if (this != null &&
            other != null &&
            size == other.size) {
            if (ignoreOrder) {
                // With equal sizes, containsAll ignores how often items repeat, so [a, a, b] and
                // [a, b, b] count as equal.
                containsAll(other)
            } else {
                this == other
            }
    } else {
        this == other
    }
}

fun LocalDate.toThreeTen() = org.threeten.bp.LocalDate.of(
    this.year,
    this.monthOfYear,
    this.dayOfMonth
)

fun org.threeten.bp.LocalDate.toJoda() = LocalDate(
    this.year,
    this.monthValue,
    this.dayOfMonth
)

fun YearMonth.toThreeTen() = org.threeten.bp.YearMonth.of(
    this.year,
    this.monthOfYear
)

fun org.threeten.bp.YearMonth.toJoda() = YearMonth(
    this.year,
    this.monthValue
)
