/*
 * Models one booking as Gson reads it from JSON, with each field bound to its snake_case key. The
 * entry id, start time and location are not stored here; they are read through the nested schedule
 * entry.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.Studio
import org.joda.time.DateTime

data class Booking (
        @SerializedName("seat_id")
        val seatId: String?,

        @SerializedName("seat_label")
        val seatLabel: String?,

        @SerializedName("status")
        val bookingStatus: BookingStatus,

        @SerializedName("schedule_entry")
        val scheduleEntry: ScheduleEntry,

        @SerializedName("room")
        val room: Room?,

        @SerializedName("waitlist_position")
        val waitlistPosition: Int?
) {
    val scheduleEntryId: String?
        get() = scheduleEntry.id

    val startTime: DateTime?
        get() = scheduleEntry.startsAt

    val location: Studio?
        get() = scheduleEntry.location

    /**
     * True only when the payload carried a room object.
     */
    val hasRoom: Boolean
        get() {
            return room != null
        }
}
