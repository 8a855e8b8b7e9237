/*
 * Maps a schedule item or a private booking onto the matching ClassItemWrapper subclass, so the
 * same fields mean the same thing for both kinds. Group classes take their values from
 * classDetails, while private bookings take them from the instructor, the location and the
 * booking's own timing fields. updateStatus uses the sealed hierarchy, so the `when` is exhaustive
 * and the copy keeps its subclass.
 */
package com.cyvator.core.booking.wrappers

import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.toInstructorDto
import com.cyvator.core.studio.toStudioDto

/**
 * The instructor's name becomes the subtitle, and the date, start and end are unwrapped from their
 * .date holders.
 */
fun ScheduleItem.toClassAdapterItemWrapper(): ClassItemWrapper.GroupClass {
    // The instructor is read once and used for both the subtitle and instructorDto, so the two
    // always match.
    val instructorDto = classDetails.instructor
    return ClassItemWrapper.GroupClass(
        status = status,
        title = classDetails.name,
        subtitle = instructorDto?.name,
        timings = timings,
        studio = studio,
        date = classDetails.date.date,
        classIdentifier = classDetails.id,
        durationId = null,
        startsAt = classDetails.startsAt.date,
        endsAt = classDetails.endsAt.date,
        classCategoryId = classDetails.categoryId,
        clubreadyId = classDetails.clubreadyId,
        instructorDto = instructorDto,
        scheduleItem = this,
    )
}

/**
 * The instructor's name is the title, and the duration's toString() is the subtitle; the studio
 * and the instructor DTO both come from location.
 */
fun Booking.PrivateBooking.toClassAdapterItemWrapper(): ClassItemWrapper.PrivateClass {
    // With no instructor, title and classIdentifier are empty strings and instructorDto is null.
    return ClassItemWrapper.PrivateClass(
        status = status,
        title = instructor?.name ?: "",
        subtitle = duration.toString(),
        timings = timeRange,
        studio = location.toStudioDto(),
        date = startDate,
        classIdentifier = instructor?.id ?: "",
        durationId = durationId,
        startsAt = startsAt,
        endsAt = endsAt,
        classCategoryId = null,
        clubreadyId = clubreadyId,
        instructorDto = instructor?.let { it.toInstructorDto(location) },
        booking = this,
    )
}

/**
 * Returns a copy of this wrapper with [newStatus].
 */
fun ClassItemWrapper.updateStatus(newStatus: BookingStatus): ClassItemWrapper = when (this) {
    is ClassItemWrapper.GroupClass -> copy(status = newStatus)
    is ClassItemWrapper.PrivateClass -> copy(status = newStatus)
}
