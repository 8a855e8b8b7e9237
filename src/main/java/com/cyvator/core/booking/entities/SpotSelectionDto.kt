/*
 * Carries the class and room chosen for spot selection, plus optional existing-booking details,
 * between Android components as a Parcelable. writeToParcel lays the fields out in a fixed order
 * and the Parcel constructor reads them back in that same order, so the two must always change
 * together.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Room
import com.cyvator.core.classes.entities.ClassDetailDto

data class SpotSelectionDto(
    val classDetails: ClassDetailDto,
    val room: Room,
    val isUpdatingBooking: Boolean = false,
    val isBookingFromWaitlist: Boolean = false,
    val bookedSeatId: String? = null,
    val bookingSeatLabel: String? = null,
    val bookingId: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! means a parcel holding a
     * null room throws here instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        ClassDetailDto.CREATOR.createFromParcel(parcel),
        parcel.readParcelable<Room>(SpotSelectionDto::class.java.classLoader)!!,
        parcel.readInt() != 0,  // Reading Boolean as Int
        parcel.readInt() != 0,  // Reading Boolean as Int
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // classDetails gets no presence flag, so it must never be null and is always read back
        // through ClassDetailDto.CREATOR.
        classDetails.writeToParcel(parcel, 0)
        parcel.writeParcelable(room, flags)
        parcel.writeInt(if (isUpdatingBooking) 1 else 0) // Writing Boolean as Int
        parcel.writeInt(if (isBookingFromWaitlist) 1 else 0) // Writing Boolean as Int
        parcel.writeString(bookedSeatId) // Writing nullable String
        parcel.writeString(bookingSeatLabel) // Writing nullable String
        parcel.writeString(bookingId) // Writing nullable String
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpotSelectionDto> {
        override fun createFromParcel(parcel: Parcel): SpotSelectionDto {
            return SpotSelectionDto(parcel)
        }

        override fun newArray(size: Int): Array<SpotSelectionDto?> {
            return arrayOfNulls(size)
        }
    }
}
