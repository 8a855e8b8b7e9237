/*
 * Callback that receives the tapped day's date, called before the click callback.
 */
package com.cyvator.xpass.views.calendar.day

import java.util.Date

interface OnDateSelectedListener {
    fun onDateSelected(date: Date)
}
