/*
 * Names the states a booking can take; the enum carries no fields or behaviour.
 */
package com.cyvator.core.booking.entities

enum class BookingStatus {
    AVAILABLE,
    BOOKED,
    WAITLISTED,
    WAITLISTED_CAN_BOOK,
    WAITLIST_AVAILABLE,
    CHECK_IN,
    COMPLETED,
    FULL,
    USER_CANCELLED,
    STUDIO_CANCELLED,
    UNAVAILABLE
}
