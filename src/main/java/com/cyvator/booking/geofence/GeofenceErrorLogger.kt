/*
 * Sends errors from the geofence registration stream to Timber at error level.
 */
package com.cyvator.booking.geofence

import timber.log.Timber

internal object GeofenceErrorLogger {
    fun logError(it: Throwable) {
        Timber.e(it)
    }
}
