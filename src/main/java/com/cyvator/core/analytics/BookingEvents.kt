/*
 * Defines the analytics events fired along the booking flows: booking, cancelling, joining or
 * leaving a waitlist, checking in, and the leaderboard opt-in. Each event is a data class
 * extending AnalyticsEvent with a fixed event-name string. Every event except LeaderboardUpdate
 * carries one shared BookParams and builds its parameters from BookParams.toParams(). Most flows
 * run tap, then confirm, then success or failure. Check-in has no confirm event.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.ClassParams
import com.cyvator.core.analytics.mapping.InstructorParams
import com.cyvator.core.analytics.mapping.LocationParams
import com.cyvator.core.switchmaps.filterNulls

/**
 * Booking-related events: book, cancel class, waitlist, check-in, leaderboard.
 */
interface BookingEvents {

    /**
     * Location and class details are required, while referring screen and instructor default to
     * null. Because of that, the parameter map always keeps the Class and Location keys, and only
     * the optional two can drop out.
     */
    data class BookParams(
        val referringScreen: String? = null,
        val location: LocationParams,
        val classDetails: ClassParams,
        val instructor: InstructorParams? = null
    ) {
        // Entries whose value is null are dropped.
        fun toParams(): Map<String, Any?> {
            // Keys are human-readable labels with spaces and capitals, and they must match exactly
            // what reports expect. The Class, Instructor and Location values are the mapping
            // objects themselves, not flattened fields. For example, BookParams(location = l,
            // classDetails = c) yields only the "Class" and "Location" entries.
            return mapOf(
                "referring screen" to referringScreen,
                "Class" to classDetails,
                "Instructor" to instructor,
                "Location" to location
            ).filterNulls()
        }
    }

    // --- Book a class ---
    data class BookTap(val bookParams: BookParams) : AnalyticsEvent("booking_tap book") {
        /**
         * Each BookParams-based event delegates here, so renaming a key in toParams changes the
         * parameters of every booking, cancel, waitlist and check-in event at once.
         */
        override fun getParameters() = bookParams.toParams()
    }

    data class ConfirmBooking(val bookParams: BookParams) : AnalyticsEvent("booking confirmation_tap confirm") {
        override fun getParameters() = bookParams.toParams()
    }

    data class BookingSuccess(val bookParams: BookParams) : AnalyticsEvent("booking_success") {
        override fun getParameters() = bookParams.toParams()
    }

    data class BookingFailure(val bookParams: BookParams) : AnalyticsEvent("booking_failure") {
        override fun getParameters() = bookParams.toParams()
    }

    // --- Cancel a class ---
    data class CancelTap(val bookParams: BookParams) : AnalyticsEvent("booking_cancel class") {
        override fun getParameters() = bookParams.toParams()
    }

    /**
     * Event-name prefixes are not uniform across a flow ("booking_", "book_", "cancel_"), so any
     * matching on names must use these exact strings.
     */
    data class ConfirmCancellation(val bookParams: BookParams) : AnalyticsEvent("book_confirm cancellation") {
        override fun getParameters() = bookParams.toParams()
    }

    data class CancellationSuccess(val bookParams: BookParams) : AnalyticsEvent("cancel_success") {
        override fun getParameters() = bookParams.toParams()
    }

    data class CancellationFailure(val bookParams: BookParams) : AnalyticsEvent("cancel_failure") {
        override fun getParameters() = bookParams.toParams()
    }

    // --- Waitlist Join ---
    data class WaitlistTap(val bookParams: BookParams) : AnalyticsEvent("waitlist_add to waitlist") {
        override fun getParameters() = bookParams.toParams()
    }

    data class ConfirmWaitlist(val bookParams: BookParams) : AnalyticsEvent("waitlist_tap confirm") {
        override fun getParameters() = bookParams.toParams()
    }

    data class WaitlistSuccess(val bookParams: BookParams) : AnalyticsEvent("waitlist_success") {
        override fun getParameters() = bookParams.toParams()
    }

    data class WaitlistFailure(val bookParams: BookParams) : AnalyticsEvent("waitlist_failure") {
        override fun getParameters() = bookParams.toParams()
    }

    // --- Waitlist Remove ---
    data class RemoveWaitlistTap(val bookParams: BookParams) : AnalyticsEvent("waitlist_remove from waitlist") {
        override fun getParameters() = bookParams.toParams()
    }

    /**
     * Waitlist removal mirrors the join flow, but each of its four steps sends its own distinct
     * event name.
     */
    data class ConfirmRemoveWaitlist(val bookParams: BookParams) : AnalyticsEvent("waitlist_confirm remove from waitlist") {
        override fun getParameters() = bookParams.toParams()
    }

    data class RemoveWaitlistSuccess(val bookParams: BookParams) : AnalyticsEvent("remove waitlist_success") {
        override fun getParameters() = bookParams.toParams()
    }

    data class RemoveWaitlistFailure(val bookParams: BookParams) : AnalyticsEvent("remove waitlist_failure") {
        override fun getParameters() = bookParams.toParams()
    }

    // --- Check In ---
    data class CheckInTap(val bookParams: BookParams) : AnalyticsEvent("booking_tap check in") {
        /**
         * Check-in goes straight from the tap to success or failure, with no confirmation event in
         * between.
         */
        override fun getParameters() = bookParams.toParams()
    }

    data class CheckInSuccess(val bookParams: BookParams) : AnalyticsEvent("check in_success") {
        override fun getParameters() = bookParams.toParams()
    }

    data class CheckInFailure(val bookParams: BookParams) : AnalyticsEvent("check in_failure") {
        override fun getParameters() = bookParams.toParams()
    }

    // --- Leaderboard Update ---
    data class LeaderboardUpdate(val optIn: Boolean) : AnalyticsEvent("booking_update leaderboard") {
        /**
         * The boolean is sent as the string "true" or "false", and it is never null, so no
         * filtering is needed.
         */
        override fun getParameters() = mapOf("opt-in" to optIn.toString())
    }
}
