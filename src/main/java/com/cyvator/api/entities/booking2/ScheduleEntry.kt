/*
 * Models one class occurrence as Gson parses it from schedule JSON, and derives display values
 * from it. Each time helper first moves the stored instant into the zone named by the entry's
 * location, so printed times and the start date follow the studio's clock rather than the
 * device's. The start and end formatters use the same 12-hour pattern, so both times print alike.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio
import com.cyvator.api.TimeFormats
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate

/**
 * Gson fills each property from the JSON key in its SerializedName, so a property can be renamed
 * freely but changing a key string breaks parsing.
 */
data class ScheduleEntry(
    @SerializedName("type") val type: ScheduleEntryType,
    @SerializedName("room_id") val roomId: String?,
    @SerializedName("clubready_id") val clubreadyId: String,
    @SerializedName("clubready_class_type_id") val classTypeId: String,
    @SerializedName("clubready_name") val classTypeName: String?,
    @SerializedName("starts_at") val startsAt: DateTime,
    @SerializedName("booking_url") val bookingUrl: String,
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("free_spots") val freeSpots: Int,
    @SerializedName("is_full") val isClassFull: Boolean?,
    @SerializedName("capacity") val capacity: Int,
    @SerializedName("class_category") val classCategory: ClassCategorySummary?,
    @SerializedName("instructor") val instructor: InstructorsItem?,
    @SerializedName("has_waitlist") val hasWaitlist: Boolean,
    @SerializedName("waitlist_size") val waitlistSize: Int,
    @SerializedName("waitlist_position") val waitlistPosition: Int,
    @SerializedName("location_id") val locationId: String,
    @SerializedName("location") val location: Studio,
    @SerializedName("id") val id: String,
    @SerializedName("ends_at") val endsAt: DateTime,
    @SerializedName("free_cancel_until") val freeCancelUntil: DateTime?,
    @SerializedName("waitlist_until") val waitlistUntil: DateTime?,
    @SerializedName("spotify_playlist_url") val spotifyPlaylistUrl: String?,
    @SerializedName("location_type") val locationType: String?,
    @SerializedName("check_in_from") val checkInFrom: DateTime?,
    @SerializedName("check_in_until") val checkInUntil: DateTime?
) {
    fun formatStartTime(): String {
        // withZone keeps the same instant and changes only the wall-clock fields; an unknown zone
        // id makes forID throw IllegalArgumentException.
        val startTimeDateTime = startsAt.withZone(DateTimeZone.forID(location.timezone))
        return TimeFormats.twelveHourFormat.print(startTimeDateTime)
    }

    fun formatEndTime(): String {
        val endTimeDateTime = endsAt.withZone(DateTimeZone.forID(location.timezone))
        return TimeFormats.twelveHourFormat.print(endTimeDateTime)
    }

    fun getStartDate(): LocalDate {
        // The date is taken after the zone shift, so a class starting at 01:00 UTC falls on the
        // previous day for a studio west of UTC.
        return startsAt.withZone(DateTimeZone.forID(location.timezone)).toLocalDate()
    }

    // Falls back to the free spot count when the server does not say whether the class is full
    fun isFull(): Boolean {
        // With is_full missing and freeSpots 0 this returns true, while an explicit false from the
        // server wins even when freeSpots is 0.
        return isClassFull ?: (freeSpots == 0)
    }

    fun getDurationMinutes(): Int {
        // standardMinutes counts whole minutes and drops leftover seconds, so 10:00 to 11:30:45
        // gives 90, and an end before the start gives a negative count.
        return Duration(startsAt, endsAt).standardMinutes.toInt()
    }
}
