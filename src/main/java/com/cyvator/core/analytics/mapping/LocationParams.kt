package com.cyvator.core.analytics.mapping

import com.google.gson.annotations.SerializedName

class LocationParams (
    @SerializedName("locationId") private val id: String,
    @SerializedName("locationName") private val name: String,
    @SerializedName("locationComingSoon") private val comingSoon: Boolean,
    @SerializedName("clubreadyLocationId") private val clubreadyLocationId: String?,
    @SerializedName("locationState") private val state: String
) {
    /**
     * Compares all five fields, including comingSoon, so the same studio before and after opening
     * gives unequal params.
     */
    override fun equals(other: Any?): Boolean {
        // the usual first (and quick to check) cases: identical object, identical class
        when {
            this === other               -> return true
            other !is LocationParams -> return false
        }

        // other.someVal below is smart cast after the check above
        // compare nullable properties with sensible contracts?.equals (x == y) ?: (<else null check... null == null ?>)
        return id                   == other.id                   &&
                name                 == other.name                 &&
                comingSoon           == other.comingSoon           &&
                clubreadyLocationId   == other.clubreadyLocationId   &&
                state                == other.state
    }

    /**
     * Must cover the same fields as equals. comingSoon folds in as 1 or 0, and a null
     * clubreadyLocationId as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (comingSoon) 1 else 0)
        result = 31 * result + (clubreadyLocationId?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        // These labels differ from the serialized keys. For example, clubreadyLocationId prints as
        // clubreadyId.
        return "LocationParams(id=$id, name=$name, comingSoon=$comingSoon, " +
                "clubreadyId=$clubreadyLocationId, state=$state)"
    }
}
