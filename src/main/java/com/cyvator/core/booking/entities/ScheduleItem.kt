/*
 * Pairs a class's details with its booking status and waitlist numbers for a schedule list;
 * Parcelize generates the Parcel code.
 */
package com.cyvator.core.booking.entities

import android.os.Parcelable
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.home.HomeContract
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class ScheduleItem(
        val classDetails: ClassDetailDto,
        val status: BookingStatus,
        val timings: String, 
        val isSpotType: Boolean = false,
        val waitlistPosition: Int? = null,
        val waitlistSize: Int? = null,
        override val bookingId: String? = null
) : Parcelable, HomeContract.HomeContent.HomeSection.SchedulableItem {
    override fun startDateTime(): DateTime {
        return classDetails.startsAt.date
    }

    /**
     * Returns an empty string when the class has no clubreadyId.
     */
    override fun classId(): String {
        return classDetails.clubreadyId.orEmpty()
    }

    /**
     * Shortcut to the studio held in the class details.
     */
    val studio
        get() = classDetails.studio
}
