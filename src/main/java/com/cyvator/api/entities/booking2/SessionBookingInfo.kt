/*
 * Reports whether a session can be booked and what its booking state is. Only the canBook and
 * isBooked flags are non-null, so every other field may be missing from the response.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class SessionBookingInfo(
    @SerializedName("can_book") val canBook: Boolean,
    @SerializedName("status") val status: BookingState?,
    @SerializedName("is_booked") val isBooked: Boolean,
    @SerializedName("booking_id") val bookingId: String?,
    @SerializedName("starts_at") val startsAt: DateTime?,
    @SerializedName("schedule_entry") val scheduleEntry: SessionScheduleEntry?,
    @SerializedName("reasons") val reasons: List<SessionBookingErrorReason>?
)
