/*
 * Callbacks a booking dialog's layout calls: dismiss the dialog, or ask for calendar permission.
 */
package com.cyvator.core

interface BookingDialogListener {
    fun onDismissed()
    fun requestCalendarPermission()
}
