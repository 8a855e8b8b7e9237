/*
 * Carries one user booking through an Android Parcel, with its BookingLocation nested in the same
 * parcel. A Parcel stores no field names, so fromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.cyvator.core.cache

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class UserBooking(
    val bookingId: String,
    val className: String?,
    val startsAt: DateTime,
    val endsAt: DateTime,
    val instructor: String?,
    val location: BookingLocation,
    val notificationType: Int,
    val isNotificationShown: Boolean = false
) : Parcelable {

    /**
     * Joins the booking id and the notification type with a space; for example, id "b1" with type
     * 2 gives "b1 2".
     */
    val summary: String
        get() = "$bookingId $notificationType"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(bookingId)
        writeString(className)
        writeSerializable(startsAt)
        writeSerializable(endsAt)
        writeString(instructor)
        // The location is written inline into this parcel, so fromParcel reads it back with
        // BookingLocation.CREATOR at the same position, between instructor and notificationType.
        location.writeToParcel(parcel = this, flags = 0)
        writeInt(notificationType)
        // The flag is stored as the int 1 or 0, and fromParcel reads any nonzero int back as true.
        writeInt(if (isNotificationShown) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserBooking> {
        override fun createFromParcel(parcel: Parcel): UserBooking =
            fromParcel(parcel)

        override fun newArray(size: Int): Array<UserBooking?> =
            createArray(size)

        private fun fromParcel(parcel: Parcel) =
            UserBooking(
                bookingId = parcel.readString()!!,
                className = parcel.readString(),
                startsAt = parcel.readSerializable() as DateTime,
                endsAt = parcel.readSerializable() as DateTime,
                instructor = parcel.readString(),
                location = BookingLocation.CREATOR.createFromParcel(parcel),
                notificationType = parcel.readInt(),
                isNotificationShown = parcel.readInt() != 0
            )

        private fun createArray(size: Int): Array<UserBooking?> =
            arrayOfNulls(size)
    }
}
