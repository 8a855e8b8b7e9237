/*
 * Defines the class-detail event for tapping an instructor, which carries location, class and
 * instructor params under fixed keys.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.ClassParams
import com.cyvator.core.analytics.mapping.InstructorParams
import com.cyvator.core.analytics.mapping.LocationParams

sealed interface ClassDetailEvents {

    /**
    View Instructor Details
     */
    data class ViewInstructor(val location: LocationParams, val classDetails: ClassParams, val instructor: InstructorParams) :
        AnalyticsEvent("class detail_tap instructor") {
        /**
         * The reported parameters are exactly what toMap builds.
         */
        override fun getParameters() = toMap()

        /**
         * All three params are non-null, so this map needs no null filtering, unlike the schedule
         * detail events.
         */
        fun toMap(): Map<String, Any> {
            return mapOf(
                "Location" to location,
                "Class" to classDetails,
                "Instructor" to instructor
            )
        }
    }
}
