/*
 * Carries the identifier and location for cancelling a booking, with only the location going into
 * the parameter map.
 */
package com.cyvator.xpass.models.request

import java.util.HashMap

class XpassCancelRequestModel(
        private val identifier: String = "",
        private val locationId: String = ""
) {

    /* Accessors */
    fun getIdentifier(): String = identifier

    /* Data Helpers */
    fun toMap(): HashMap<String, Any> {
        // The identifier is left out of the map and read through getIdentifier instead, yet it
        // still counts for equality and hashing.
        return hashMapOf(
                "location_id" to locationId
        )
    }

    /* Overrides */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is XpassCancelRequestModel -> false
        identifier != other.identifier -> false
        locationId != other.locationId -> false
        else -> true
    }

    override fun hashCode(): Int = identifier.hashCode() * 31 + locationId.hashCode()

    override fun toString(): String = "XpassCancelRequestModel(identifier=$identifier, locationId=$locationId)"

}
