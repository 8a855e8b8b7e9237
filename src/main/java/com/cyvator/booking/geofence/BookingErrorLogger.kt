/*
 * Sends errors from the booking-scheduling stream to Timber at error level.
 */
package com.cyvator.booking.geofence

import timber.log.Timber

internal object BookingErrorLogger {
    fun logError(it: Throwable) {
        Timber.e(it)
    }
}
