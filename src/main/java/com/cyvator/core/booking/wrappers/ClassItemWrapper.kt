/*
 * Gives group classes and private bookings one common, read-only shape, so both can be shown and
 * handled the same way. Each subclass repeats the shared fields and keeps the object it was built
 * from. The extension functions in ClassWrappers.kt build these objects, and updateStatus copies
 * them with a new status. The duration and the studio-zone start time are not stored: they are
 * worked out on each read from the start time, the end time and the studio's timezone.
 */
package com.cyvator.core.booking.wrappers

import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.studio.StudioDto
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate

/**
 * Common view of a group class ([ScheduleItem]) or a private booking ([Booking.PrivateBooking]).
 */
sealed class ClassItemWrapper {
    /**
     * This is the only field that updateStatus changes; every other value is copied unchanged.
     */
    abstract val status: BookingStatus
    abstract val title: String?
    abstract val subtitle: String?
    abstract val timings: String
    /**
     * startsAtInStudioZone passes this studio's timezone to DateTimeZone.forID, which throws
     * IllegalArgumentException when the ID is not known to Joda.
     */
    abstract val studio: StudioDto
    abstract val date: LocalDate
    /**
     * Group classes use the class details id here; private classes use the instructor id, or an
     * empty string when there is no instructor.
     */
    abstract val classIdentifier: String
    /**
     * This is always null for group classes built by toClassAdapterItemWrapper.
     */
    abstract val durationId: String?
    abstract val startsAt: DateTime
    /**
     * durationMinutes truncates to whole minutes, so 10:00:00 to 10:45:59 gives 45.
     */
    abstract val endsAt: DateTime
    /**
     * This is always null for private classes built from a booking.
     */
    abstract val classCategoryId: String?
    abstract val clubreadyId: String?
    abstract val instructorDto: InstructorDto?

    /** Length of the span from [startsAt] to [endsAt]. */
    val durationMinutes: Int get() = Duration(startsAt, endsAt).standardMinutes.toInt()

    /** [startsAt] in the studio's timezone. */
    val startsAtInStudioZone: String
        get() = startsAt.withZone(DateTimeZone.forID(studio.timezone)).toString()

    /**
     * Keeps the source ScheduleItem in scheduleItem so callers can get back to it.
     */
    data class GroupClass(
        override val status: BookingStatus,
        override val title: String?,
        override val subtitle: String?,
        override val timings: String,
        override val studio: StudioDto,
        override val date: LocalDate,
        override val classIdentifier: String,
        override val durationId: String?,
        override val startsAt: DateTime,
        override val endsAt: DateTime,
        override val classCategoryId: String?,
        override val clubreadyId: String?,
        override val instructorDto: InstructorDto?,
        val scheduleItem: ScheduleItem,
    ) : ClassItemWrapper()

    /**
     * Narrows title to non-null, and keeps the source booking in booking.
     */
    data class PrivateClass(
        override val status: BookingStatus,
        override val title: String,
        override val subtitle: String?,
        override val timings: String,
        override val studio: StudioDto,
        override val date: LocalDate,
        override val classIdentifier: String,
        override val durationId: String?,
        override val startsAt: DateTime,
        override val endsAt: DateTime,
        override val classCategoryId: String?,
        override val clubreadyId: String?,
        override val instructorDto: InstructorDto?,
        val booking: Booking.PrivateBooking,
    ) : ClassItemWrapper()
}
