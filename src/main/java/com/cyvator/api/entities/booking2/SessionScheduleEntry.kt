/*
 * Models one scheduled slot of an instructor for a service duration, with start and end times and
 * an optional free-cancellation deadline.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class SessionScheduleEntry(
    @SerializedName("starts_at") val startsAt: DateTime,
    @SerializedName("ends_at") val endsAt: DateTime,
    @SerializedName("clubready_instructor_id") val clubreadyInstructorId: String,
    @SerializedName("instructor_id") val instructorId: String,
    @SerializedName("service_duration") val duration: ServiceDuration,

    @SerializedName("free_cancel_until") val freeCancelUntil: DateTime?
) {

    /**
     * Joins the instructor id, the duration id and the start as epoch millis with hyphens, e.g.
     * "42-7-1000", in the same format as SessionBooking.uniqueKey.
     */
    fun uniqueKey(): String {
        return clubreadyInstructorId + "-" + duration.id + "-" + startsAt.getMillis()
    }
}
