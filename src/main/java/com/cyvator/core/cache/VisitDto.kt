/*
 * Pairs an embedded Visit with its studio's time zone ID to find when the visit's date begins
 * there.
 */
package com.cyvator.core.cache

import androidx.room.Embedded
import com.cyvator.api.entities.booking2.Visit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class VisitDto(
        @Embedded
        val visit: Visit,
        val studioTimeZone: String
) {
    fun getVisitDateTime(): DateTime {
        // Throws if visit.date is null; Joda's DateTimeZone.forID throws on an unknown zone ID.
        return visit.date!!.toDateTimeAtStartOfDay(DateTimeZone.forID(studioTimeZone))
    }
}
