/*
 * Maps the lowercase type strings in schedule JSON onto four entry kinds through Gson's
 * SerializedName.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

enum class ScheduleEntryType {
    @SerializedName("schedule")
    SCHEDULE,
    @SerializedName("roster")
    ROSTER,
    @SerializedName("booking")
    BOOKING,
    @SerializedName("waitlist")
    WAITLIST
}
