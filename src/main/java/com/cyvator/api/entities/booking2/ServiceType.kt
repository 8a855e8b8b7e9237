/*
 * Describes a bookable service type with its allowed offsets, durations, instructors and
 * cross-club booking flag. Every property is a nullable var defaulting to null, so callers must
 * handle any field missing from the JSON.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class ServiceType(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("valid_offsets")
    var validOffsets: List<String>? = null,
    @SerializedName("durations")
    var durations: List<ServiceDuration>? = null,
    @SerializedName("instructors")
    var instructors: List<InstructorsItem>? = null,
    @SerializedName("allow_cross_club_booking")
    var allowCrossClubBooking: Boolean? = null
)
