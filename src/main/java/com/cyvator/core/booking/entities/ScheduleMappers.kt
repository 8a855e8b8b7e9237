/*
 * Turns schedule entries and API booking statuses into the UI BookingStatus and schedule list
 * items. toItem keeps a booking's stored status or derives one from capacity and the waitlist
 * deadline. Of the toBookCtaState overloads, the first takes capacity and deadline and serves
 * group bookings, while the second takes neither and serves session bookings.
 */
package com.cyvator.core.booking.entities

import com.cyvator.api.entities.BookingStatus as ApiBookingStatus
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.classes.entities.toClassDetailDto
import com.cyvator.core.formatTimeRange
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * A null booking means this entry is unbooked, so the status comes from the entry alone and
 * waitlistPosition is null.
 */
fun ScheduleEntry.toItem(groupBooking: Booking.GroupBooking?): ScheduleItem {
    val waitlistPosition = groupBooking?.scheduleEntry?.waitlistPosition
    var status = groupBooking?.status
    // The deadline comes first from the booking's own entry, then from this entry, then from the
    // two-hour default.
    val time = groupBooking?.scheduleEntry?.waitlistUntil ?: getWaitlistUntilOrDefault()
    if (status == null) {
        status = if (this.isFull()) {
            // A full class with a waitlist whose deadline is now or later offers the waitlist. A
            // passed deadline, or no waitlist, gives FULL.
            if (this.hasWaitlist && !time.isBeforeNow) {
                BookingStatus.WAITLIST_AVAILABLE
            } else {
                BookingStatus.FULL
            }
        } else {
            BookingStatus.AVAILABLE
        }
    }

    // Times are formatted in the studio's zone, not the device's.
    val dateTimeZone = DateTimeZone.forID(location.timezone)
    val timeRange = formatTimeRange(dateTimeZone, this.startsAt, this.endsAt)
    val classDetailDto = this.toClassDetailDto()
    val seatId = groupBooking?.scheduleEntry?.roomId
    // Spot selection applies when either the booked entry or this entry has a room.
    val isSpotType = seatId != null || this.roomId != null

    return ScheduleItem(
        classDetails = classDetailDto,
        status = status,
        timings = timeRange,
        isSpotType = isSpotType,
        waitlistPosition = waitlistPosition,
        waitlistSize = this.waitlistSize
    )
}

fun ApiBookingStatus.toBookCtaState(isFull: Boolean, waitlistUntil: DateTime): BookingStatus {
    return when (this) {
        ApiBookingStatus.UNBOOKED -> BookingStatus.AVAILABLE
        ApiBookingStatus.BOOKED -> BookingStatus.BOOKED
        ApiBookingStatus.WAITLISTED -> {
            // A waitlisted user may book outright only after the waitlist deadline has passed and
            // the class is no longer full.
            if (waitlistUntil.isBeforeNow && !isFull) {
                BookingStatus.WAITLISTED_CAN_BOOK
            } else {
                BookingStatus.WAITLISTED
            }
        }

        ApiBookingStatus.CANCELLATION_NO_REFUND -> BookingStatus.USER_CANCELLED
        ApiBookingStatus.CLUB_CANCELED -> BookingStatus.STUDIO_CANCELLED
        ApiBookingStatus.NOSHOW -> BookingStatus.UNAVAILABLE
        ApiBookingStatus.COMPLETED -> BookingStatus.COMPLETED
        ApiBookingStatus.CANCELLATION_REFUND -> BookingStatus.USER_CANCELLED
    }
}

/**
 * Lacking capacity data, this form sends WAITLISTED and UNBOOKED to AVAILABLE.
 */
fun ApiBookingStatus.toBookCtaState(): BookingStatus {
    return when (this) {
        ApiBookingStatus.BOOKED -> BookingStatus.BOOKED
        ApiBookingStatus.CANCELLATION_NO_REFUND -> BookingStatus.USER_CANCELLED
        ApiBookingStatus.CLUB_CANCELED -> BookingStatus.STUDIO_CANCELLED
        ApiBookingStatus.NOSHOW -> BookingStatus.UNAVAILABLE
        ApiBookingStatus.COMPLETED -> BookingStatus.COMPLETED
        ApiBookingStatus.CANCELLATION_REFUND -> BookingStatus.USER_CANCELLED
        else -> BookingStatus.AVAILABLE
    }
}

// Falls back to two hours before the class starts.
fun ScheduleEntry.getWaitlistUntilOrDefault(): DateTime =
    waitlistUntil ?: startsAt.minusHours(2)
