/*
 * Defines schedule-screen analytics events for opening the instructor tab, viewing an instructor,
 * saving filters, and tapping a session or class entry. Each event passes a fixed name to
 * AnalyticsEvent and returns its fields from getParameters through toMap under fixed keys. The
 * session and class detail events accept an optional instructor. Their maps go through filterNulls
 * so they can be returned as maps of non-null values.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.ClassParams
import com.cyvator.core.analytics.mapping.InstructorParams
import com.cyvator.core.analytics.mapping.LocationParams
import com.cyvator.core.switchmaps.filterNulls

/**
 * Sealed, so every schedule event type is one of the nested classes below.
 */
sealed interface ScheduleEvents {
    data class ViewInstructors(val location: LocationParams): AnalyticsEvent("class schedule_tap instructor tab") {
        override fun getParameters() = toMap()

        /**
         * The declared value type is narrower than in the other events, since location is the only
         * entry.
         */
        fun toMap(): Map<String, LocationParams> {
            return mapOf(
                "Location" to location
            )
        }
    }

    data class ViewInstructor(val location: LocationParams, val instructor: InstructorParams): AnalyticsEvent("class schedule_view instructor") {
        override fun getParameters() = toMap()

        fun toMap(): Map<String, Any> {
            return mapOf(
                "Location" to location,
                "Instructor" to instructor
            )
        }
    }

    /**
     * The filters list is sent whole as a single value under the "filters" key.
     */
    data class SaveFilters(val location: LocationParams, val filters: List<String>): AnalyticsEvent("filter_tap save") {
        override fun getParameters() = toMap()

        fun toMap(): Map<String, Any> {
            return mapOf(
                "Location" to location,
                "filters" to filters
            )
        }
    }

    /**
    View Session Details
     */
    data class ViewSessionDetails(val location: LocationParams, val classDetails: ClassParams, val instructor: InstructorParams?):
        AnalyticsEvent("class schedule_tap service") {
        /**
         * The reported parameters are exactly what toMap builds.
         */
        override fun getParameters() = toMap()

        /**
         * instructor may be null here, and mapOf alone would give Map<String, Any?>. The
         * filterNulls call is what lets the result match the declared Map<String, Any>.
         */
        fun toMap(): Map<String, Any> {
            return mapOf(
                "Location" to location,
                "Class" to classDetails,
                "Instructor" to instructor
            ).filterNulls()
        }
    }


    /**
    View Class Details
     */
    data class ViewClassDetails(val location: LocationParams, val classDetails: ClassParams, val instructor: InstructorParams?):
        AnalyticsEvent("class schedule_tap class detail") {
        override fun getParameters() = toMap()

        /**
         * Same shape and null handling as ViewSessionDetails; only the event name passed to
         * AnalyticsEvent differs.
         */
        fun toMap(): Map<String, Any> {
            return mapOf(
                "Location" to location,
                "Class" to classDetails,
                "Instructor" to instructor
            ).filterNulls()
        }
    }
}
