/*
 * Carries instructor_id, duration_id and a starts_at string, which goes to JSON unparsed.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class SessionBookingRequest(
    @SerializedName("instructor_id") val instructorId: String,
    @SerializedName("duration_id") val durationId: String,
    @SerializedName("starts_at") val startsAt: String
)
