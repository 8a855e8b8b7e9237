/*
 * Defines booking analytics events as data classes nested in an interface with no members of its
 * own; each passes a fixed event name to AnalyticsEvent and returns labelled parameters from
 * getParameters.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.ClassParams
import com.cyvator.core.analytics.mapping.InstructorParams
import com.cyvator.core.analytics.mapping.LocationParams
import com.cyvator.core.switchmaps.filterNulls

interface BookingEvents2 {
    data class ConfirmBooking(
        private val location: LocationParams,
        private val classDetails: ClassParams,
        private val instructor: InstructorParams?,
        private val seat: String
    ) : AnalyticsEvent("spot booking_tap confirm") {
        /**
         * The instructor is the only nullable value here, so it is the entry filterNulls can act
         * on.
         */
        override fun getParameters() = mapOf(
                "Instructor" to instructor,
                "Location" to location,
                "Class" to classDetails,
                "seat" to seat
            ).filterNulls()
    }

    data class FavoriteSeat(
        private val location: LocationParams,
        private val classDetails: ClassParams,
        private val seat: String,
        private val totalSeats:Int
    ) : AnalyticsEvent("spot booking_save favorite seat") {
        /**
         * No value here is nullable, so the map is returned unfiltered, and totalSeats goes in as
         * an Int.
         */
        override fun getParameters() = mapOf(
                "seat" to seat,
                "Location" to location,
                "Class" to classDetails,
                "total seats" to totalSeats
            )
    }
}
