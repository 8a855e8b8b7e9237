/*
 * Turns a check-in response into its class booking, setting the response's location on the
 * schedule entry and the response's room on the booking.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.entities.booking2.Booking
import com.cyvator.api.entities.booking2.BookingResponse
import io.reactivex.functions.Function

internal object CheckInClassMapper : Function<BookingResponse, Booking> {

    override fun apply(response: BookingResponse): Booking {

        // With no booking in the response, !! throws, and RxJava's map turns that into an error
        // signal.
        val booking = response.booking!!

        return booking.copy(
            scheduleEntry = booking.scheduleEntry.copy(location = response.location),
            room = response.room
        )
    }
}
