/*
 * Maps the various ways a booking can start into BookingRequestParams, then into the API's
 * SessionBookingRequest.
 */
package com.cyvator.core.booking.wrappers

import com.cyvator.api.entities.booking.SessionBookingRequest
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.entities.toParcelable

/**
 * isCancel is true when the class is already booked, so the same action cancels a booked class and
 * books any other.
 */
fun ClassItemWrapper.toBookingParams() =
    BookingRequestParams(
        studioId = studio.id,
        classIdentifier = classIdentifier,
        durationId = durationId,
        startsAt = startsAt.toParcelable(),
        isCancel = status == BookingStatus.BOOKED
    )

/**
 * Throws if the session has no instructor id, unlike the edit mapper, which falls back to an empty
 * string.
 */
fun SessionClassDto.toBookingParams() =
    BookingRequestParams(
        studioId = studio.id,
        classIdentifier = instructorId!!,
        durationId = duration.id,
        startsAt = startsAt.toParcelable(),
        isCancel = status == BookingStatus.BOOKED
    )

/**
 * Only studio and class are known here, so duration, start and isCancel keep their defaults.
 */
fun StudioSwitchDto.toBookingParams() =
    BookingRequestParams(
        studioId = targetStudio.id,
        classIdentifier = classId!!
    )

fun NavigationParams.toBookingParams(studioId: String) =
    BookingRequestParams(
        studioId = studioId,
        classIdentifier = classId!!
    )

fun BookingEditOptionsDto.toBookingParams(isCancel: Boolean) =
    BookingRequestParams(
        studioId = studioId,
        classIdentifier = classIdentifier,
        durationId = durationId,
        startsAt = startsAt,
        isCancel = isCancel
    )

fun ScheduleEntry.toBookingParams() =
    BookingRequestParams(
        studioId = location.id,
        classIdentifier = id
    )

/**
 * durationId must be set; params from the studio-switch, navigation or schedule mappers leave it
 * null and would throw here.
 */
fun BookingRequestParams.toBookingRequest() =
    SessionBookingRequest(
        instructorId = classIdentifier,
        durationId = durationId!!,
        startsAt = startsAt?.date.toString()
    )
