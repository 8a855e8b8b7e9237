/*
 * Describes one private session slot for the home schedule, exposing its start, booking id and
 * session id through SchedulableItem.
 */
package com.cyvator.core.booking.entities

import com.cyvator.api.TimeFormats
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking2.ServiceDuration
import com.cyvator.core.home.HomeContract
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class SessionClassDto(
    val id: String,
    val title: String?,
    val startsAt: DateTime,
    val endsAt: DateTime,
    val clubreadyInstructorId: String,
    val instructorId: String?,
    val duration: ServiceDuration,
    val studio: Studio,
    val instructor: InstructorDto?,
    val status: BookingStatus,
    val sessionBookingId: String
) : HomeContract.HomeContent.HomeSection.SchedulableItem {
    /**
     * Printed in the studio's time zone with the shared twelve-hour format, so the label follows
     * the studio's clock rather than the device's.
     */
    val startTimeLabel: String get() = TimeFormats.twelveHourFormat.print(startsAt.withZone(DateTimeZone.forID(studio.timezone)))
    override val startTime: DateTime get() = startsAt
    override val bookingId: String get() = sessionBookingId
    override val sessionId: String get() = id
}
