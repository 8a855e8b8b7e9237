/*
 * Copies the response's top-level location into the schedule entry of the class booking info, or
 * of the booking when there is no class booking info, and sets the response's room on the booking.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.entities.booking2.BookingResponse
import com.cyvator.api.entities.booking2.ScheduleEntry
import io.reactivex.functions.Function

internal object BookingByScheduleMapper : Function<BookingResponse, BookingResponse> {

    override fun apply(response: BookingResponse): BookingResponse {

        val scheduleStatus: ScheduleEntry? = response.classBookingInfo?.scheduleEntry?.copy(location = response.location)
            ?: response.booking?.scheduleEntry?.copy(location = response.location)

        val room = response.room

        // When both classBookingInfo and booking are null, both ?.copy calls short-circuit, so the
        // !! is never evaluated and the response comes back unchanged.
        return response.copy(
            classBookingInfo = response.classBookingInfo?.copy(scheduleEntry = scheduleStatus!!),
            booking = response.booking?.copy(scheduleEntry = scheduleStatus!!, room = room)
        )
    }
}
