/*
 * Callback pair that reports a selection either as a position index or as a Joda LocalDate.
 */
package com.cyvator.widget

import org.joda.time.LocalDate

interface DateChangeListener {
    fun onIndexSelected(index: Int)
    fun onDateSelected(date: LocalDate)
}
