package com.cyvator.core.booking

/**
<<<<<<< HEAD
 * Geofence transitions around a booked class's studio.
=======
 * How the user moved across a booked studio's geofence.
>>>>>>> main
 */
object BookingTransitionTypes {
    enum class BookingTransitionType {
        ENTER,
        EXIT
    }
}
