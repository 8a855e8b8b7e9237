/*
 * Builds SessionClassDto from an open schedule slot, an existing private booking, or a
 * booking-check response; the last reuses the slot conversion.
 */
package com.cyvator.core.booking.entities

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking2.CheckSessionBookingResponse
import com.cyvator.api.entities.booking2.SessionScheduleEntry

/**
 * Open slots get AVAILABLE status and an empty booking id because nothing is booked yet.
 */
fun SessionScheduleEntry.toSessionClassDto(
    title: String?,
    studio: Studio,
    instructor: InstructorDto
): SessionClassDto {
    return SessionClassDto(
        id = uniqueKey(),
        title = title,
        startsAt = startsAt,
        endsAt = endsAt,
        clubreadyInstructorId = clubreadyInstructorId,
        instructorId = instructorId,
        duration = duration,
        studio = studio,
        instructor = instructor,
        status = BookingStatus.AVAILABLE,
        sessionBookingId = ""
    )
}

/**
 * The id is the composite clubready id from toBookingDto. Without an instructor, both instructor
 * ids become empty strings and the InstructorDto is null.
 */
fun Booking.PrivateBooking.toSessionClassDto(): SessionClassDto {
    return SessionClassDto(
        id = clubreadyId,
        title = title,
        startsAt = startsAt,
        endsAt = endsAt,
        clubreadyInstructorId = instructor?.clubreadyId ?: "",
        instructorId = instructor?.id ?: "",
        duration = serviceDuration,
        studio = location,
        instructor = instructor?.toInstructorDto(location),
        status = status,
        sessionBookingId = bookingId
    )
}

/**
 * Throws NullPointerException if the location, instructor, booking info or its schedule entry is
 * absent; only the title may be missing.
 */
fun CheckSessionBookingResponse.toSessionClassDto(): SessionClassDto {
    val title = serviceType?.name
    val studio = location!!
    val bookingInstructor = instructor!!.toInstructorDto(studio)
    return bookingInfo!!.scheduleEntry!!.toSessionClassDto(title, studio, bookingInstructor)
}
