/*
 * Models a booked class as a sealed hierarchy with two variants, group and private, that share
 * timing, studio, check-in, cancellation, instructor and schedule fields and differ only in their
 * extra data. The base class derives a calendar date and a display time range by converting the
 * stored start and end instants into the studio's timezone. Both derived values are recomputed on
 * every access.
 */
package com.cyvator.core.booking.entities

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking2.InstructorsItem
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.api.entities.booking2.ServiceDuration
import com.cyvator.core.formatTimeRange
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Being sealed, a when over a Booking can be exhaustive with just GroupBooking and PrivateBooking.
 */
sealed class Booking {
    abstract val bookingId: String
    abstract val title: String?
    abstract val startsAt: DateTime
    abstract val endsAt: DateTime
    abstract val location: Studio
    abstract val checkInFrom: DateTime?
    abstract val checkInUntil: DateTime?
    abstract val freeCancelUntil: DateTime?
    abstract val status: BookingStatus
    abstract val instructor: InstructorsItem?
    abstract val clubreadyId: String
    abstract val scheduleId: String
    abstract val durationId: String?
    abstract val classCategoryId: String?
    abstract val classCategoryName: String?
    abstract val scheduleEntry: ScheduleEntry


    /**
     * Converts to the studio zone before taking the date, so a start at 02:00 UTC in a studio at
     * UTC-5 gives the previous calendar day; DateTimeZone.forID throws IllegalArgumentException
     * for an unrecognised zone ID.
     */
    val startDate: LocalDate
        get() = startsAt
            .withZone(DateTimeZone.forID(location.timezone))
            .toLocalDate()

    /**
     * Both ends are passed with the studio zone to formatTimeRange, so the range is rendered in
     * studio-local clock time rather than whatever zone the DateTime values carry.
     */
    val timeRange: String
        get() =
            DateTimeZone.forID(location.timezone).let { tz ->
                formatTimeRange(tz, startsAt, endsAt)
            }

    /**
     * Keeps title nullable and adds optional seat and class-type IDs plus waitlist and spot-type
     * flags.
     */
    data class GroupBooking (
        override val bookingId: String,
        override val title: String?,
        override val status: BookingStatus,
        override val startsAt: DateTime,
        override val endsAt: DateTime,
        override val location: Studio,
        override val checkInFrom: DateTime?,
        override val checkInUntil: DateTime?,
        override val freeCancelUntil: DateTime?,
        override val instructor: InstructorsItem?,
        override val clubreadyId: String,
        override val scheduleId: String,
        override val durationId: String?,
        override val classCategoryId: String?,
        override val classCategoryName: String?,
        override val scheduleEntry: ScheduleEntry,

        // Group-booking specific extension.
        val seatId: String?,
        val classTypeId: String?,

        val hasWaitlist: Boolean,
        val isSpotType: Boolean,
    ) : Booking()

    /**
     * Narrows title to non-null String, which a Kotlin override of a val may do.
     */
    data class PrivateBooking (
        override val bookingId: String,
        override val title: String,
        override val status: BookingStatus,
        override val startsAt: DateTime,
        override val endsAt: DateTime,
        override val location: Studio,
        override val checkInFrom: DateTime?,
        override val checkInUntil: DateTime?,
        override val freeCancelUntil: DateTime?,
        override val instructor: InstructorsItem?,
        override val clubreadyId: String,
        override val scheduleId: String,
        override val durationId: String?,
        override val classCategoryId: String?,
        override val classCategoryName: String?,
        override val scheduleEntry: ScheduleEntry,

        //  Private booking specific extension.
        val duration: Int,
        val serviceDuration: ServiceDuration
    ) : Booking()
}
