/*
 * Carries a studio's address, contact, location and health-check settings in a form that can pass
 * through an Android Parcel. writeToParcel and createFromParcel walk the fields in one fixed
 * order, with LatLng writing and reading its own slot in the middle. The two sequences must stay
 * in step because Parcel values carry no names, so reordering, adding or removing a field on one
 * side alone shifts every later read.
 */
package com.cyvator.core.studio

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.entities.LatLng

data class StudioDto(
    val id: String,
    val name: String,
    val comingSoon: Boolean,
    val clubreadyId: String?,
    val address: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zip: String,
    val phone: String?,
    val email: String?,
    val location: LatLng,
    val countryCode: String?,
    val timezone: String,
    val disableHealthCheck: Boolean,
    val requireGeolocation: Boolean,
    val enableHealthCheckWaiver: Boolean,
    val healthCheckWaiver: String?
): Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Booleans travel as ints: true writes 1 and false writes 0, and the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (comingSoon) 1 else 0)
        parcel.writeString(clubreadyId)
        parcel.writeString(address)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(phone)
        parcel.writeString(email)
        // Hands the parcel to LatLng to write its own fields; createFromParcel reads them back at
        // this same position through LatLng.CREATOR.
        location.writeToParcel(parcel, 0)
        parcel.writeString(countryCode)
        parcel.writeString(timezone)
        parcel.writeInt(if (disableHealthCheck) 1 else 0)
        parcel.writeInt(if (requireGeolocation) 1 else 0)
        parcel.writeInt(if (enableHealthCheckWaiver) 1 else 0)
        parcel.writeString(healthCheckWaiver)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * classes need for unparceling.
     */
    companion object CREATOR : Parcelable.Creator<StudioDto> {
        override fun createFromParcel(parcel: Parcel): StudioDto {
            val id = parcel.readString()
            val name = parcel.readString()
            val comingSoon = parcel.readInt() != 0
            val clubreadyId = parcel.readString()
            val address = parcel.readString()
            val address2 = parcel.readString()
            val city = parcel.readString()
            val state = parcel.readString()
            val zip = parcel.readString()
            val phone = parcel.readString()
            val email = parcel.readString()
            val location = LatLng.CREATOR.createFromParcel(parcel)
            val countryCode = parcel.readString()
            val timezone = parcel.readString()
            val disableHealthCheck = parcel.readInt() != 0
            val requireGeolocation = parcel.readInt() != 0
            val enableHealthCheckWaiver = parcel.readInt() != 0
            val healthCheckWaiver = parcel.readString()
            // Fields that are non-null in the constructor are asserted with !!, so a parcel
            // holding null for id, name, address, city, state, zip or timezone throws
            // NullPointerException here. The nullable fields pass through as read.
            return StudioDto(
                id = id!!,
                name = name!!,
                comingSoon = comingSoon,
                clubreadyId = clubreadyId,
                address = address!!,
                address2 = address2,
                city = city!!,
                state = state!!,
                zip = zip!!,
                phone = phone,
                email = email,
                location = location,
                countryCode = countryCode,
                timezone = timezone!!,
                disableHealthCheck = disableHealthCheck,
                requireGeolocation = requireGeolocation,
                enableHealthCheckWaiver = enableHealthCheckWaiver,
                healthCheckWaiver = healthCheckWaiver
            )
        }

        override fun newArray(size: Int): Array<StudioDto?> {
            return arrayOfNulls(size)
        }
    }
}
