/*
 * Builds the query map for a class search from a start date, coordinates, brand and distance
 * filters, a credit range and paging. Defaults for the start date and hour are computed from the
 * current time and the class-hour bounds in BuildConfig. The two defaults follow the same cut-off,
 * so late in the day both move to the next day's first class hour.
 */
package com.cyvator.xpass.models.request

import com.cyvator.BuildConfig
import com.cyvator.xpass.extensions.atHour
import com.cyvator.xpass.extensions.formatDate
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * The request model for the search endpoints.
 *
 */
class XpassSearchRequestModel(
        private val startDate: Date,
        private val lat: Double,
        private val lng: Double,
        private val brands: String,
        private val distance: String,
        private val startHour: Int,
        private val endHour: Int = 0,
        private val minimumCredits: Int,
        private val maximumCredits: Int,
        private val page: Int,
        private val perPage: Int,
        private val endTime: Date? = null
) {

    /* toMap */
    fun toMap(): HashMap<String, Any> {
        // The end bound resolves the same way as in the locations request, so both endpoints
        // receive identical time strings for the same inputs.
        val startTime = startDate.atHour(startHour).formatDate("yyyy-MM-dd'T'HH:mm:ss")
        val endTimeString: String = when {
            //  An explicit end time wins, otherwise the end hour is applied to the start date
            endTime != null -> endTime.formatDate("yyyy-MM-dd'T'HH:mm:ss")
            endHour > 0 -> startDate.atHour(endHour).formatDate("yyyy-MM-dd'T'HH:mm:ss")
            else -> ""
        }

        // minimum_credits is always sent, but maximum_credits is added only when it is not 100, so
        // a value of 80 is sent and 100 is left out.
        return hashMapOf<String, Any>(
                "lat" to lat.toString(),
                "lng" to lng.toString(),
                "page" to page,
                "per_page" to perPage,
                "brands" to brands,
                "distance" to distance,
                "minimum_credits" to minimumCredits,
                "start_start_time" to startTime
        )
                .apply { if (maximumCredits != 100) put("maximum_credits", maximumCredits) }
                .apply { if (endTimeString.isNotEmpty()) put("end_time", endTimeString) }
    }

    /* Search Defaults */
    companion object SearchDefaults {

        /* Vars */
        val defaultStartDate: Calendar
            get() {
                return Calendar.getInstance().apply {
                    // From one hour before the class end hour onward, the default date rolls to
                    // tomorrow; if kClassEndHour were 22, a call at 21:00 would return the next
                    // day.
                    if (get(Calendar.HOUR_OF_DAY) >= BuildConfig.kClassEndHour - 1) {
                        this.add(Calendar.DATE, 1)
                    }
                }
            }
        val defaultStartHour: Int
            get() {
                val now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // Before the start hour the default is the start hour, and the late cut-off
                // matches defaultStartDate's rollover, so it also returns the start hour;
                // otherwise it is the next hour, e.g. 14 gives 15.
                return when {
                    now < BuildConfig.kClassStartHour -> BuildConfig.kClassStartHour
                    now >= BuildConfig.kClassEndHour - 1 -> BuildConfig.kClassStartHour
                    else -> now + 1
                }
            }

    }
}
