/*
 * Builds the query map for a location listing from a start date plus optional coordinates,
 * location filter and end bound. The start hour is always applied to the start date. Optional
 * values only become keys when present, so absent filters never reach the request as empty values.
 */
package com.cyvator.xpass.models.request

import com.cyvator.xpass.extensions.atHour
import com.cyvator.xpass.extensions.formatDate
import java.util.Date
import java.util.HashMap

class XpassLocationsRequestModel(
        private val startDate: Date,
        private val lat: Double? = null,
        private val lng: Double? = null,
        private val startHour: Int,
        private val endHour: Int = 0,
        private val locations: String? = null,
        private val endTime: Date? = null,
        private val page: Int,
        private val perPage: Int
) {

    /* Data Helpers */
    fun toMap(): HashMap<String, Any> {
        // atHour moves the start date to startHour before formatting with the shared pattern.
        val startTime = startDate.atHour(startHour).formatDate("yyyy-MM-dd'T'HH:mm:ss")
        val endTimeString: String = when {
            //  An explicit end time wins, otherwise the end hour is applied to the start date
            endTime != null -> endTime.formatDate("yyyy-MM-dd'T'HH:mm:ss")
            // An endHour of 0 counts as unset; with no endTime either, the end string stays empty
            // and end_time is omitted.
            endHour > 0 -> startDate.atHour(endHour).formatDate("yyyy-MM-dd'T'HH:mm:ss")
            else -> ""
        }

        // Paging and start time are always sent; lat and lng are added as strings and only when
        // non-null.
        return hashMapOf<String, Any>(
                "start_start_time" to startTime,
                "page" to page,
                "per_page" to perPage
        )
                .apply { if (lat != null) put("lat", lat.toString()) }
                .apply { if (lng != null) put("lng", lng.toString()) }
                .apply { if (locations != null) put("locations", locations) }
                .apply { if (endTimeString.isNotEmpty()) put("end_time", endTimeString) }
    }

}
