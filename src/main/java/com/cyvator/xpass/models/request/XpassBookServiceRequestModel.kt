/*
 * Holds the choices for booking a service slot (location, instructor, duration, start time and
 * credits) and turns them into the request's parameter map with a fixed platform entry. Equality,
 * hashing and the text form all compare the same five fields, so two models built from the same
 * choices are interchangeable as map keys.
 */
package com.cyvator.xpass.models.request

import java.util.HashMap

class XpassBookServiceRequestModel(
        private val locationId: String = "",
        private val instructorId: String = "",
        private val durationId: String = "",
        private val startsAt: String = "",
        private val points: Int = 0
) {

    /* Data Helpers */
    fun toMap(): HashMap<String, Any> {
        // startsAt is passed through as given; nothing here checks its format.
        return hashMapOf(
                "location_id" to locationId,
                "instructor_id" to instructorId,
                "duration_id" to durationId,
                "starts_at" to startsAt,
                "xpass_credits" to points,
                "platform" to "mobile"
        )
    }

    /* Overrides */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is XpassBookServiceRequestModel -> false
        locationId != other.locationId -> false
        instructorId != other.instructorId -> false
        durationId != other.durationId -> false
        startsAt != other.startsAt -> false
        points != other.points -> false
        else -> true
    }

    /**
     * Standard 31-multiplier fold in declaration order; with every string empty and points 5, each
     * string step contributes zero and the result is 5.
     */
    override fun hashCode(): Int {
        var result = locationId.hashCode()
        result = 31 * result + instructorId.hashCode()
        result = 31 * result + durationId.hashCode()
        result = 31 * result + startsAt.hashCode()
        result = 31 * result + points
        return result
    }

    override fun toString(): String {
        return "XpassBookServiceRequestModel(locationId=$locationId, instructorId=$instructorId, durationId=$durationId, startsAt=$startsAt, points=$points)"
    }
}
