/*
 * Sends errors from the GPS status subscription to Timber at error level.
 */
package com.cyvator.booking.geofence

import timber.log.Timber

internal object LocationErrorLogger {
    fun logError(it: Throwable) {
        Timber.e(it)
    }
}
