/*
 * Converts API booking records into the app's Booking variants, then into list-adapter and cache
 * forms. Class bookings become GroupBooking, with a status derived from capacity and the waitlist
 * deadline. Session bookings become PrivateBooking through the status-only mapping, so they never
 * get waitlist states. The composite id built for sessions later becomes the SessionClassDto id.
 */
package com.cyvator.core.booking.entities

import com.cyvator.api.entities.booking2.Booking as ClassBooking
import com.cyvator.api.entities.booking2.SessionBooking
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.toClassAdapterItemWrapper
import com.cyvator.core.cache.UserBooking
import com.cyvator.core.cache.toUserBooking
import com.cyvator.core.notifications.ReminderSetting

/**
 * bookingId and scheduleId both take the schedule entry id. durationId stays null because only
 * session bookings carry one. isSpotType copies hasRoom.
 */
fun ClassBooking.toBookingDto(): Booking {
    return Booking.GroupBooking(
        bookingId = scheduleEntry.id,
        title = scheduleEntry.title,
        status = bookingStatus.toBookCtaState(
            scheduleEntry.isFull(),
            scheduleEntry.getWaitlistUntilOrDefault()
        ),
        startsAt = scheduleEntry.startsAt,
        endsAt = scheduleEntry.endsAt,
        location = scheduleEntry.location,
        checkInFrom = scheduleEntry.checkInFrom,
        checkInUntil = scheduleEntry.checkInUntil,
        freeCancelUntil = scheduleEntry.freeCancelUntil,
        instructor = scheduleEntry.instructor,
        clubreadyId = scheduleEntry.clubreadyId,
        scheduleId = scheduleEntry.id,
        durationId = null,
        classCategoryId = scheduleEntry.classCategory?.id,
        classCategoryName = scheduleEntry.classCategory?.name,
        scheduleEntry = scheduleEntry,
        seatId = seatId,
        classTypeId = scheduleEntry.classTypeId,
        hasWaitlist = scheduleEntry.hasWaitlist,
        isSpotType = hasRoom
    )
}

/**
 * A session has no single clubready id, so one is built from the instructor id, duration id and
 * start millis. For example, instructor "7", duration "30" and millis 5000 give "7-30-5000".
 */
fun SessionBooking.toBookingDto(): Booking {
    return Booking.PrivateBooking(
        bookingId = id,
        title = serviceName,
        status = bookingStatus.toBookCtaState(),
        startsAt = startsAt,
        endsAt = endsAt,
        location = location,
        checkInFrom = checkInFrom,
        checkInUntil = checkInUntil,
        freeCancelUntil = freeCancelUntil,
        instructor = instructor,
        clubreadyId = "${instructor.clubreadyId}-${durationId}-${startsAt.millis}",
        scheduleId = scheduleEntry.id,
        durationId = durationId,
        classCategoryId = null,
        classCategoryName = null,
        scheduleEntry = scheduleEntry,
        duration = durationMinutes,
        serviceDuration = toServiceDuration()
    )
}

/**
 * A group booking goes through toItem with the booking itself, so its stored status is used
 * instead of one derived from capacity.
 */
fun Booking.toClassAdapterItemWrapper(): ClassItemWrapper {
    return when (this) {
        is Booking.GroupBooking -> scheduleEntry.toItem(this).toClassAdapterItemWrapper()
        is Booking.PrivateBooking -> this.toClassAdapterItemWrapper()
    }
}

/**
 * Reuses the Booking overload of toUserBooking, so session bookings reach the cache through the
 * same mapping as group bookings.
 */
fun SessionBooking.toUserBooking(notificationType: ReminderSetting): UserBooking =
    (toBookingDto() as Booking).toUserBooking(notificationType)
