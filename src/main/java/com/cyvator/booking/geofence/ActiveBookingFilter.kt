/*
 * Narrows a fetched booking list to the bookings still worth watching, as an RxJava mapping step.
 */
package com.cyvator.booking.geofence

import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.booking.entities.BookingStatus
import io.reactivex.functions.Function

internal object ActiveBookingFilter : Function<List<Booking>, List<Booking>> {
    override fun apply(bookings: List<Booking>): List<Booking> {
        // Keeps BOOKED bookings that have not started yet.
        return bookings.filter {
            (it.startsAt.isAfterNow || it.startsAt.isEqualNow) && it.status == BookingStatus.BOOKED
        }
    }
}
