/*
 * Builds one circular enter/exit geofence for each booking, keyed by its clubreadyId, which lasts
 * until the booking starts.
 */
package com.cyvator.booking.geofence

import com.google.android.gms.location.Geofence
import com.cyvator.core.booking.entities.Booking
import io.reactivex.functions.Function
import org.joda.time.DateTime

internal object BookingToGeofenceMapper : Function<Booking, Geofence> {
    override fun apply(booking: Booking): Geofence {
        val startMillis = booking.startsAt.millis
        val nowMillis = DateTime.now().millis
        val timeRemaining = startMillis - nowMillis

        // The floor keeps the expiration positive for bookings starting now or already past: a
        // booking 1 s away still gets 3000 ms, while one 10 min away gets 600000 ms.
        val expirationMillis = if (timeRemaining < 3000L) 3000L else timeRemaining

        // Radius in meters (a tenth of a mile)
        return Geofence.Builder()
            .setRequestId(booking.clubreadyId)
            .setCircularRegion(booking.location.latitude, booking.location.longitude, 160.9344f)
            .setExpirationDuration(expirationMillis)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .build()
    }
}
