/*
 * Builds edit options and calendar event details from class items, session classes and class
 * details, so editing and calendar export share one shape.
 */
package com.cyvator.core.booking.wrappers

import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.entities.toParcelable
import com.cyvator.core.studio.toStudioDto

fun ClassItemWrapper.toBookingEditOptions(): BookingEditOptionsDto {
    // Only group classes can be spot bookings; any other wrapper kind yields false.
    val isSpot = this is ClassItemWrapper.GroupClass
            && this.scheduleItem.isSpotType

    return BookingEditOptionsDto(
        isSpotType = isSpot,
        studioId = studio.id,
        classIdentifier = classIdentifier,
        calendarEventDetails = this.toCalendarEventDetails(),
        durationId = durationId,
        startsAt = startsAt.toParcelable()
    )
}

/**
 * Sessions are never spot bookings, and a missing instructor id becomes an empty identifier
 * instead of failing.
 */
fun SessionClassDto.toBookingEditOptions() =
    BookingEditOptionsDto(
        isSpotType = false,
        studioId = studio.id,
        classIdentifier = instructorId ?: "",
        calendarEventDetails = this.toCalendarEventDetails(),
        durationId = duration.id,
        startsAt = startsAt.toParcelable()
    )

fun ClassDetailDto.toCalendarEventDetails() =
    CalendarEventDetails(
        title = name,
        beginTime = startsAt.date.millis,
        endTime = endsAt.date.millis,
        instructor = instructor,
        studio = studio
    )

fun ClassItemWrapper.toCalendarEventDetails() =
    CalendarEventDetails(
        title = title,
        beginTime = startsAt.millis,
        endTime = endsAt.millis,
        instructor = instructorDto,
        studio = studio
    )

/**
 * Sessions use the instructor's name as the title, so the title is null when no instructor is set.
 */
fun SessionClassDto.toCalendarEventDetails() =
    CalendarEventDetails(
        title = instructor?.name,
        beginTime = startsAt.millis,
        endTime = endsAt.millis,
        instructor = instructor,
        studio = studio.toStudioDto()
    )
