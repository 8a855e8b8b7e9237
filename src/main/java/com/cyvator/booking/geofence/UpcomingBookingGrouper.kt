/*
 * Splits bookings by whether they start within the next 30 minutes; groupBy leaves out a key when
 * no booking falls under it.
 */
package com.cyvator.booking.geofence

import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.switchmaps.isInNextMins
import io.reactivex.functions.Function

internal object UpcomingBookingGrouper : Function<List<Booking>, Map<Boolean, List<Booking>>> {
    override fun apply(bookings: List<Booking>): Map<Boolean, List<Booking>> {
        return bookings.groupBy {
            it.startsAt.isInNextMins(30)
        }
    }
}
