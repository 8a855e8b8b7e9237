/*
 * Models one booked session as Gson reads it from snake_case JSON, covering status, service,
 * timing, instructor, schedule slot and studio. Its two methods derive a matching key and a
 * duration from these fields, so instructor, durationId and startsAt must be set before either is
 * called.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Studio
import org.joda.time.DateTime

data class SessionBooking(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("status") val bookingStatus: BookingStatus,
    @SerializedName("clubready_id") val clubreadyId: String,

    @SerializedName("service_name") val serviceName: String,
    @SerializedName("location_id") val locationId: String,
    @SerializedName("clubready_service_id") val clubreadyServiceId: String,
    @SerializedName("clubready_session_size_id") val durationId: String,

    @SerializedName("booked_at") val bookedAt: DateTime,
    @SerializedName("duration_minutes") val durationMinutes: Int,
    @SerializedName("ends_at") val endsAt: DateTime,
    @SerializedName("starts_at") val startsAt: DateTime,
    @SerializedName("free_cancel_until") val freeCancelUntil: DateTime?,

    @SerializedName("service_type") val serviceType: ServiceType?,
    @SerializedName("instructor") val instructor: InstructorsItem,

    @SerializedName("check_in_from") val checkInFrom: DateTime?,
    @SerializedName("check_in_until") val checkInUntil: DateTime?,

    @SerializedName("schedule_entry") val scheduleEntry: ScheduleEntry,

    val location: Studio
) {

    /**
     * Joins the instructor's clubreadyId, the duration id and the start as epoch millis with
     * hyphens, e.g. "42-7-1000". SessionScheduleEntry.uniqueKey uses the same format, so a booking
     * and an entry with equal values give equal strings.
     */
    fun uniqueKey(): String {
        return instructor.clubreadyId + "-" + durationId + "-" + startsAt.getMillis()
    }

    /**
     * Builds a ServiceDuration from the clubready_session_size_id and duration_minutes fields, the
     * same type that SessionScheduleEntry holds as its duration.
     */
    fun toServiceDuration(): ServiceDuration {
        return ServiceDuration(
            id = durationId,
            durationMinutes = durationMinutes
        )
    }
}
