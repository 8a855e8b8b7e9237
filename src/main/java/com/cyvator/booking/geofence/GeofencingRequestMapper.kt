package com.cyvator.booking.geofence

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import io.reactivex.functions.Function

internal object GeofencingRequestMapper : Function<List<Geofence>, GeofencingRequest> {
    override fun apply(geofences: List<Geofence>): GeofencingRequest {
        // Wraps the mapped geofences into a single registration request. INITIAL_TRIGGER_ENTER
        // fires ENTER at once for any geofence the device is already inside.
        return GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(geofences)
            .build()
    }
}
