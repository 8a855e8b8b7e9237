/*
 * Groups the opening times of each day as a list of DayTimings entries.
 */
package com.cyvator.api.entities.booking2

data class OpeningHours(
    val timings: List<DayTimings>
)
