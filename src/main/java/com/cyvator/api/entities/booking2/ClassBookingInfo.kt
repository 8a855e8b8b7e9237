/*
 * Booking state for one class: the schedule entry it concerns, its status, a result code, whether
 * booking is allowed, and a booking-group flag.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.BookingStatus

data class ClassBookingInfo(
        @SerializedName("status")
        val status: BookingStatus,

        @SerializedName("schedule_entry")
        val scheduleEntry: ScheduleEntry,

        @SerializedName("code")
        val code: BookingCode,

        @SerializedName("can_book")
        val canBook: Boolean,

        @SerializedName("is_in_booking_group")
        val isInBookingGroup: Boolean
)
