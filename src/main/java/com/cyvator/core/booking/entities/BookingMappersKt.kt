package com.cyvator.core.booking.entities

import com.cyvator.api.entities.booking2.ClassBooking
import com.cyvator.api.entities.booking2.SessionBooking
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.toGroupClassWrapper
import com.cyvator.core.booking.wrappers.toPrivateClassWrapper
import com.cyvator.core.cache.UserBooking
import com.cyvator.core.cache.toUserBooking
import com.cyvator.core.notifications.ReminderSetting

/**
 * Status combines the API status with fullness and the waitlist cutoff, which defaults to two
 * hours before start when the entry has none.
 */
fun ClassBooking.toBookingDto(): Booking {
    return Booking.GroupBooking(
        header = scheduleTitle,
        title = scheduleEntry.title,
        status = bookingStatus.toBookCtaState(
            scheduleEntry.isFull,
            scheduleEntry.getWaitlistUntilOrDefault()
        ),
        startsAt = scheduleEntry.startsAt,
        endsAt = scheduleEntry.endsAt,
        location = location,
        checkInFrom = scheduleEntry.checkInFrom,
        checkInUntil = scheduleEntry.checkInUntil,
        startTime = startTime,
        instructor = scheduleEntry.instructor,
        clubreadyScheduleItemId = scheduleEntry.clubreadyId,
        id = scheduleEntry.id,
        categoryImageUrl = null,
        categoryId = scheduleEntry.classCategory?.id,
        categoryName = scheduleEntry.classCategory?.name,
        scheduleEntry = scheduleEntry,
        seatId = seatId,
        classTypeId = scheduleEntry.classTypeId,
        hasWaitlist = scheduleEntry.hasWaitlist,
        isLast = hasRoom
    )
}

/**
 * Private sessions have no schedule item id, so one is composed from the instructor's clubready
 * id, the session size id and the start time.
 */
fun SessionBooking.toBookingDto(): Booking {
    return Booking.PrivateBooking(
        id = bookingId,
        title = serviceName,
        status = bookingStatus.toBookCtaState(),
        startsAt = startsAt,
        endsAt = endsAt,
        location = location,
        checkInFrom = checkInFrom,
        checkInUntil = checkInUntil,
        canCancelUntil = freeCancelUntil,
        instructor = instructor,
        clubreadyScheduleItemId = "${instructor.clubreadyId}-${clubreadySessionSizeId}-${startsAt.a()}",
        serviceTypeId = clubreadyServiceId,
        serviceSizeId = clubreadySessionSizeId,
        seatId = null,
        roomId = null,
        scheduleEntry = scheduleEntry,
        durationMinutes = durationMinutes,
        serviceDuration = toServiceDuration()
    )
}

/**
 * Group bookings pass themselves into the schedule item so their own status and waitlist position
 * win over values derived from the entry.
 */
fun Booking.toClassAdapterItemWrapper(): ClassItemWrapper {
    return when (this) {
        is Booking.GroupBooking -> toGroupClassWrapper(scheduleEntry.toItem(this))
        is Booking.PrivateBooking -> toPrivateClassWrapper(this)
    }
}

fun SessionBooking.toUserBooking(notificationType: ReminderSetting): UserBooking =
    toBookingDto().toUserBooking(notificationType)
