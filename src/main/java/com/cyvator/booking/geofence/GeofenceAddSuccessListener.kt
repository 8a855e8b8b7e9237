/*
 * Logs a fixed debug message once Play services accepts the geofence registration.
 */
package com.cyvator.booking.geofence

import com.google.android.gms.tasks.OnSuccessListener
import timber.log.Timber

internal object GeofenceAddSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(x: Void?) {
        Timber.d("Geofences added")
    }
}
