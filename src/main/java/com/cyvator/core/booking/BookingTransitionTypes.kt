package com.cyvator.core.booking

/**
 * Geofence transitions around a booked class's studio.
 */
object BookingTransitionTypes {
    enum class BookingTransitionType {
        ENTER,
        EXIT
    }
}
