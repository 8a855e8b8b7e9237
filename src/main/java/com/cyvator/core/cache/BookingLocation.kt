/*
 * Carries one booking location through an Android Parcel. writeToParcel writes the four strings,
 * the two coordinates and the time zone in a fixed order. The CREATOR companion reads them back in
 * that same order to rebuild the location.
 */
package com.cyvator.core.cache

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTimeZone

data class BookingLocation(
    val id: String,
    val brandId: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val timezone: DateTimeZone
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(brandId)
        writeString(name)
        writeString(address)
        writeDouble(latitude)
        writeDouble(longitude)
        // The time zone is written as a Java serializable object, so fromParcel reads it with
        // readSerializable and casts it back to DateTimeZone.
        writeSerializable(timezone)
    }

    companion object CREATOR : Parcelable.Creator<BookingLocation> {
        override fun createFromParcel(parcel: Parcel): BookingLocation =
            fromParcel(parcel)

        override fun newArray(size: Int): Array<BookingLocation?> =
            createArray(size)

        private fun fromParcel(parcel: Parcel): BookingLocation = with(parcel) {
            // Each readString result is asserted non-null with !!, so a parcel holding a null
            // string in any of these slots throws instead of building a location.
            BookingLocation(
                id = readString()!!,
                brandId = readString()!!,
                name = readString()!!,
                address = readString()!!,
                latitude = readDouble(),
                longitude = readDouble(),
                timezone = readSerializable() as DateTimeZone
            )
        }

        private fun createArray(size: Int): Array<BookingLocation?> =
            arrayOfNulls(size)
    }
}
