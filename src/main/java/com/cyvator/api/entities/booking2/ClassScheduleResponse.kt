/*
 * Holds schedule entries and a list of studios; either list may be null.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio

data class ClassScheduleResponse(
        @SerializedName("schedule_entries")
        val scheduleEntries: List<ScheduleEntry>?,
        @SerializedName("locations")
        val locations: List<Studio>?
)
