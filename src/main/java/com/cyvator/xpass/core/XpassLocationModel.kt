/*
 * Holds a city, state, optional ZIP code and coordinates, and can be passed in a Parcel. The write
 * order in writeToParcel must match the read order in LocationCreator exactly: city, state,
 * zipCode, then the LatLng.
 */
package com.cyvator.xpass.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.cyvator.xpass.extensions.StringUtils

class XpassLocationModel(
    var city: String,
    var state: String,
    var zipCode: String? = null,
    var location: LatLng
) : Parcelable {

    /**
     * A non-empty ZIP replaces the city and state entirely. The create() sample therefore shows
     * "92614", and without a ZIP it would show "Irvine, CA".
     */
    val displayAddress: String
        get() {
            var displayAddress = city + ", " + state
            if (!zipCode.isNullOrEmpty()) displayAddress = zipCode!!
            return displayAddress
        }

    fun getCityStateLabel(): String {
        return StringUtils.capitalize(city) + ", " + StringUtils.capitalize(state)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(city)
        writeString(state)
        writeString(zipCode)
        location.writeToParcel(this, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassLocationModel> = LocationCreator()
        /**
         * Returns a fixed default location rather than one derived from any input.
         */
        fun create(): XpassLocationModel {
            return XpassLocationModel("Irvine", "CA", "92614", LatLng(33.6853356, -117.847896))
        }
    }

    class LocationCreator: Parcelable.Creator<XpassLocationModel> {
        override fun createFromParcel(`in`: Parcel): XpassLocationModel {
            return XpassLocationModel(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                LatLng.CREATOR.createFromParcel(`in`)
            )
        }

        override fun newArray(size: Int): Array<XpassLocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
