/*
 * Maps booking-related screen models to analytics data. The toBookEventParams functions gather the
 * referring screen, location, class and instructor params into a BookParams. The
 * toBookAnalyticEvent functions then choose which booking tap event carries those params, based on
 * the item's booking status or the detail screen's action. Callers build the params first and pass
 * them into the event choice. Any status or action other than waitlist-available, waitlisted or
 * booked falls through to a BookTap.
 */
package com.cyvator.core.analytics

import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.analytics.mapping.toClassParams
import com.cyvator.core.analytics.mapping.toInstructorParams
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.classes.ClassDetailContract
import com.cyvator.core.classes.entities.ClassDetailDto

//region Generic

fun ClassDetailContract.ClassDetailAction.toBookAnalyticEvent(bookParams: BookingEvents.BookParams): AnalyticsEvent {
    // WaitlistAvailableAction yields WaitlistTap, WaitlistAction yields RemoveWaitlistTap and
    // BookedAction yields CancelTap. Every other action subtype is reported as a plain BookTap.
    return when (this) {
        is ClassDetailContract.ClassDetailAction.WaitlistAvailableAction -> BookingEvents.WaitlistTap(bookParams = bookParams)
        is ClassDetailContract.ClassDetailAction.WaitlistAction -> BookingEvents.RemoveWaitlistTap(bookParams = bookParams)
        is ClassDetailContract.ClassDetailAction.BookedAction -> BookingEvents.CancelTap(bookParams = bookParams)
        else -> BookingEvents.BookTap(bookParams = bookParams)
    }
}

/**
 * Keyed on status instead of an action. For example, status BOOKED produces a CancelTap that
 * carries the given bookParams unchanged.
 */
fun ScheduleItem.toBookAnalyticEvent(bookParams: BookingEvents.BookParams): AnalyticsEvent =
    when (status) {
        BookingStatus.WAITLIST_AVAILABLE -> BookingEvents.WaitlistTap(bookParams = bookParams)
        BookingStatus.WAITLISTED -> BookingEvents.RemoveWaitlistTap(bookParams = bookParams)
        BookingStatus.BOOKED -> BookingEvents.CancelTap(bookParams = bookParams)
        else -> BookingEvents.BookTap(bookParams = bookParams)
    }

/**
 * Same status-to-event table as the ScheduleItem and PrivateClass versions, so adding a status
 * means updating all three.
 */
fun SessionClassDto.toBookAnalyticEvent(bookParams: BookingEvents.BookParams): AnalyticsEvent {
    return when (status) {
        BookingStatus.WAITLIST_AVAILABLE -> BookingEvents.WaitlistTap(bookParams = bookParams)
        BookingStatus.WAITLISTED -> BookingEvents.RemoveWaitlistTap(bookParams = bookParams)
        BookingStatus.BOOKED -> BookingEvents.CancelTap(bookParams = bookParams)
        else -> BookingEvents.BookTap(bookParams = bookParams)
    }
}

/**
 * Same status table again, applied to a private class.
 */
fun ClassItemWrapper.PrivateClass.toBookAnalyticEvent(bookParams: BookingEvents.BookParams): AnalyticsEvent {
    return when (status) {
        BookingStatus.WAITLIST_AVAILABLE -> BookingEvents.WaitlistTap(bookParams = bookParams)
        BookingStatus.WAITLISTED -> BookingEvents.RemoveWaitlistTap(bookParams = bookParams)
        BookingStatus.BOOKED -> BookingEvents.CancelTap(bookParams = bookParams)
        else -> BookingEvents.BookTap(bookParams = bookParams)
    }
}

/**
 * Location and class params are always built, but a null instructor leaves BookParams.instructor
 * null instead of failing. Arguments are passed by name, so their order here does not matter.
 */
fun ScheduleEntry.toBookEventParams(referringScreen: String?): BookingEvents.BookParams =
    BookingEvents.BookParams(
        referringScreen = referringScreen,
        location = location.toLocationParams(),
        classDetails = this.toClassParams(),
        instructor = this.instructor?.let { it.toInstructorParams() },
    )

/**
 * referringScreen defaults to null, so callers with no known origin screen can omit it.
 */
fun ClassDetailDto.toBookEventParams(referringScreen: String? = null): BookingEvents.BookParams {
    val classDetails = this.toClassParams()
    // The studio supplies the location params for this event.
    val location = this.studio.toLocationParams()
    val instructorParams = this.instructor?.let { it.toInstructorParams() }
    // Arguments are positional, so they must stay in the BookParams constructor order: screen,
    // location, class, instructor.
    return BookingEvents.BookParams(referringScreen, location, classDetails, instructorParams)
}

/**
 * Same positional build as the ClassDetailDto version, so the same constructor-order rule applies.
 */
fun SessionClassDto.toBookEventParams(referringScreen: String? = null): BookingEvents.BookParams {
    val classDetails = this.toClassParams()
    val location = this.studio.toLocationParams()
    val instructorParams = this.instructor?.let { it.toInstructorParams() }
    return BookingEvents.BookParams(referringScreen, location, classDetails, instructorParams)
}

fun ClassItemWrapper.PrivateClass.toBookEventParams(referringScreen: String? = null): BookingEvents.BookParams {
    val classDetails = this.toClassParams()
    val location = this.studio.toLocationParams()
    // The private class exposes its instructor as instructorDto; a null value gives null
    // instructor params.
    val instructorParams = this.instructorDto?.let { it.toInstructorParams() }
    return BookingEvents.BookParams(referringScreen, location, classDetails, instructorParams)
}

//endregion Generic
