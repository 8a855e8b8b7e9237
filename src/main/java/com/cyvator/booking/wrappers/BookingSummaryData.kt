/*
 * Carries a class's details and an optional spot through a Parcel. writeToParcel and
 * createFromParcel must read and write in the same order, classDetails first and then spot.
 */
package com.cyvator.booking.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.classes.entities.ClassDetailDto

data class BookingSummaryData(

        val classDetails: ClassDetailDto,
        val spot: String?

) : Parcelable {

	// region PARCELABLE

	override fun describeContents () = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			writeParcelable(classDetails, flags)
			writeString(spot)
		}
	}

	companion object CREATOR : Parcelable.Creator<BookingSummaryData> {
		override fun createFromParcel(parcel: Parcel): BookingSummaryData {
			// The cast expects a ClassDetailDto to have been written; a null spot round-trips as
			// null.
			return BookingSummaryData(
				parcel.readParcelable(BookingSummaryData::class.java.classLoader) as ClassDetailDto,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<BookingSummaryData?> {
			return arrayOfNulls(size)
		}
	}

	// endregion
}
