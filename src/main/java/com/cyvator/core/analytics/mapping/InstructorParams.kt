package com.cyvator.core.analytics.mapping

import com.google.gson.annotations.SerializedName

class InstructorParams (
    @SerializedName("instructorId") private val id: String,
    @SerializedName("clubreadyInstructorId") private val clubreadyInstructorId: String?
) {
    /**
     * Null and "" count as different clubready ids here. The shown mappers never pass null.
     */
    override fun equals(other: Any?): Boolean {
        // the usual first (and quick to check) cases: identical object, identical class
        when {
            this === other                   -> return true
            other !is InstructorParams -> return false
        }

        // other.someVal below is smart cast after the check above
        // compare nullable properties with sensible contracts?.equals (x == y) ?: (<else null check... null == null ?>)
        return id                    == other.id                    &&
                clubreadyInstructorId == other.clubreadyInstructorId
    }

    /**
     * A null clubready id contributes 0, which is consistent with equals, where null matches only
     * null.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (clubreadyInstructorId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InstructorParams(id=$id, clubreadyId=$clubreadyInstructorId)"
    }
}
