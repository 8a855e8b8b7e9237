/*
 * Holds the fields for booking one item and turns them into the parameter map for the request,
 * with a fixed platform entry added; equality, hashing and the text form all use the same three
 * fields.
 */
package com.cyvator.xpass.models.request

import java.util.HashMap

class XpassBookRequestModel(
        private val identifier: String = "",
        private val locationId: String = "",
        private val points: Int = 0
) {

    /* Data Helpers */
    fun toMap(): HashMap<String, Any> {
        // The platform entry is always "mobile" and is not part of equality.
        return hashMapOf(
                "id" to identifier,
                "location_id" to locationId,
                "xpass_credits" to points,
                "platform" to "mobile"
        )
    }

    /* Overrides */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is XpassBookRequestModel -> false
        identifier != other.identifier -> false
        locationId != other.locationId -> false
        points != other.points -> false
        else -> true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal models always hash alike.
     */
    override fun hashCode(): Int = ((identifier.hashCode() * 31) + locationId.hashCode()) * 31 + points

    override fun toString(): String = "XpassBookRequestModel(identifier=$identifier, locationId=$locationId, points=$points)"

}
