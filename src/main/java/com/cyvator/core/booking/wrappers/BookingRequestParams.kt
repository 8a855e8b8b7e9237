/*
 * Parcelable request describing a booking or cancellation for a studio and class, with optional
 * duration and start time.
 */
package com.cyvator.core.booking.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.entities.ParcelableDateTime

data class BookingRequestParams(
    val studioId: String,
    val classIdentifier: String,
    val durationId: String? = null,
    val startsAt: ParcelableDateTime? = null,
    val isCancel: Boolean = false
) : Parcelable {

    class BookingRequestParamsCreator : Parcelable.Creator<BookingRequestParams> {

        /**
         * Reads in the same order writeToParcel writes; isCancel comes last, as an int where any
         * non-zero value means true.
         */
        override fun createFromParcel(source: Parcel): BookingRequestParams {
            return BookingRequestParams(
                studioId = source.readString(),
                classIdentifier = source.readString(),
                durationId = source.readString(),
                startsAt = source.readParcelable(BookingRequestParams::class.java.classLoader),
                isCancel = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookingRequestParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(studioId)
        dest.writeString(classIdentifier)
        dest.writeString(durationId)
        // startsAt is written with its class name, so reading it needs a class loader, and a null
        // start comes back as null.
        dest.writeParcelable(startsAt, flags)
        dest.writeInt(if (isCancel) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingRequestParams> = BookingRequestParamsCreator()
    }
}
