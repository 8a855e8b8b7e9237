/*
 * Callback that receives a day's date when its row is tapped.
 */
package com.cyvator.xpass.views.calendar.day

import java.util.Date

interface OnDateClickListener {
    fun onDateClick(date: Date)
}
