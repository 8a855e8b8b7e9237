package com.cyvator.booking.geofence

import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.booking.entities.BookingStatus
import io.reactivex.functions.Function

internal object ActiveBookingFilter : Function<List<Booking>, List<Booking>> {
    override fun apply(bookings: List<Booking>): List<Booking> {
        // Keeps BOOKED bookings whose start time passes n() or l().
        return bookings.filter {
            (it.startsAt.n() || it.startsAt.l()) && it.status == BookingStatus.BOOKED
        }
    }
}
