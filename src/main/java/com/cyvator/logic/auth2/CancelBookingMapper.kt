/*
 * Copies the response's top-level location into the class booking info's schedule entry and
 * returns everything else as received.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.entities.booking2.BookingResponse
import io.reactivex.functions.Function

internal object CancelBookingMapper : Function<BookingResponse, BookingResponse> {

    override fun apply(response: BookingResponse): BookingResponse {
        val status = response.classBookingInfo?.scheduleEntry?.copy(location = response.location)

        // A null classBookingInfo makes status null, but ?.copy short-circuits, so the !! is never
        // evaluated.
        return response.copy(
            classBookingInfo = response.classBookingInfo?.copy(scheduleEntry = status!!)
        )
    }
}
