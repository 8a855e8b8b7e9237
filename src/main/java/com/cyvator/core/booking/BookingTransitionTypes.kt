package com.cyvator.core.booking

/**
 * How the user moved across a booked studio's geofence.
 */
object BookingTransitionTypes {
    enum class BookingTransitionType {
        ENTER,
        EXIT
    }
}
