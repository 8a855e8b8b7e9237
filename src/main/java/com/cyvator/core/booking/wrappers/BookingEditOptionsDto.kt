/*
 * Parcelable bundle of what an existing booking needs for editing, passed between Android
 * components. writeToParcel and the creator must handle the fields in the same order, because a
 * parcel is read back purely by position.
 */
package com.cyvator.core.booking.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.entities.ParcelableDateTime

data class BookingEditOptionsDto(
    val isSpotType: Boolean,
    val studioId: String,
    val classIdentifier: String,
    val calendarEventDetails: CalendarEventDetails,
    val durationId: String?,
    val startsAt: ParcelableDateTime?
) : Parcelable {

    class BookingEditOptionsCreator : Parcelable.Creator<BookingEditOptionsDto> {

        override fun createFromParcel(source: Parcel): BookingEditOptionsDto {
            // Reads fields in exactly the order writeToParcel wrote them; reordering either side
            // corrupts every later field.
            return BookingEditOptionsDto(
                isSpotType = (source.readInt() != 0),
                studioId = source.readString(),
                classIdentifier = source.readString(),
                calendarEventDetails = CalendarEventDetails.CREATOR.createFromParcel(source),
                durationId = source.readString(),
                startsAt = source.readParcelable(BookingEditOptionsDto::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<BookingEditOptionsDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSpotType) 1 else 0)
        dest.writeString(studioId)
        dest.writeString(classIdentifier)
        // The details are written inline without a class name, which is why they are read back
        // through CalendarEventDetails.CREATOR directly.
        calendarEventDetails.writeToParcel(dest, 0)
        dest.writeString(durationId)
        dest.writeParcelable(startsAt, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingEditOptionsDto> = BookingEditOptionsCreator()
    }
}
