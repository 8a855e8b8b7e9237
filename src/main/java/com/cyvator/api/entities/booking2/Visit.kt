/*
 * One visit: the location id, the date as a Joda LocalDate with no time part, and an optional
 * title.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

data class Visit(
        @SerializedName("location_id")
        val locationId: String?,
        @SerializedName("date")
        val date: LocalDate?,
        @SerializedName("title")
        val title: String? = null
)
