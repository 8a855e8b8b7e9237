/*
 * Logs a fixed debug message when registering geofences with Play services fails.
 */
package com.cyvator.booking.geofence

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

internal object GeofenceAddFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.d("Geofences add failed")
    }
}
