/*
 * Parcelable calendar entry for a class: title, begin and end times, optional instructor and
 * studio. It is embedded inline in BookingEditOptionsDto's parcel, so its read and write order
 * must stay in step.
 */
package com.cyvator.core.booking.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.studio.StudioDto

data class CalendarEventDetails(
    val title: String?,
    val beginTime: Long,
    val endTime: Long,
    val instructor: InstructorDto?,
    val studio: StudioDto
) : Parcelable {

    class CalendarEventDetailsCreator : Parcelable.Creator<CalendarEventDetails> {

        override fun createFromParcel(source: Parcel): CalendarEventDetails {
            return CalendarEventDetails(
                title = source.readString(),
                beginTime = source.readLong(),
                endTime = source.readLong(),
                instructor = if (source.readInt() != 0) {
                    InstructorDto.CREATOR.createFromParcel(source)
                } else {
                    null
                },
                studio = StudioDto.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CalendarEventDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike the title, which writeString handles when null, the inline instructor has no null
     * marker and needs its own flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeLong(beginTime)
        dest.writeLong(endTime)
        // presence flag for the optional instructor
        if (instructor != null) {
            dest.writeInt(1)
            instructor.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The studio is non-null, so it is always written and read last, with no flag.
        studio.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarEventDetails> = CalendarEventDetailsCreator()
    }
}
