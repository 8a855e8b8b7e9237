/*
 * Converts two different booking models into the cached UserBooking. Each copies the schedule
 * title, times, instructor name and location, turns the location's timezone id into a
 * DateTimeZone, and stores the reminder setting's value.
 */
package com.cyvator.core.cache

import com.cyvator.api.entities.booking2.Booking
import com.cyvator.core.notifications.ReminderSetting
import org.joda.time.DateTimeZone

/**
 * Throws a NullPointerException if scheduleEntryId or location is null.
 */
fun Booking.toUserBooking(notificationType: ReminderSetting): UserBooking {
    return UserBooking(
        scheduleEntryId!!,
        scheduleEntry.title,
        scheduleEntry.startsAt,
        scheduleEntry.endsAt,
        scheduleEntry.instructor?.name,
        location!!.let {
            // Joda's forID throws IllegalArgumentException for an unrecognised timezone id.
            BookingLocation(it.id, it.brandId, it.name, it.address, it.latitude, it.longitude, DateTimeZone.forID(it.timezone))
        },
        notificationType.value
    )
}

fun com.cyvator.core.booking.entities.Booking.toUserBooking(notificationType: ReminderSetting): UserBooking {
    return UserBooking(
        bookingId,
        title,
        startsAt,
        endsAt,
        instructor?.name,
        location.let {
            BookingLocation(it.id, it.brandId, it.name, it.address, it.latitude, it.longitude, DateTimeZone.forID(it.timezone))
        },
        notificationType.value
    )
}
