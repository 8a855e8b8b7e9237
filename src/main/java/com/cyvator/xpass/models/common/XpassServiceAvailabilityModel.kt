/*
 * Holds one service availability at a location. An instance is built either from a JSON object
 * through fromJson or restored from a Parcel. writeToParcel writes every field in a fixed order,
 * and the Parcel constructor reads them back in that same order, ending with the nested service
 * type, so the two must change together. Equality and hashing use only identifier, so two
 * instances whose other fields differ still count as one entry in sets and maps.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.models.brand.BrandType
import org.json.JSONObject

class XpassServiceAvailabilityModel(
    var identifier: String = "",
    var brandId: String = "",
    var title: String = "",
    var duration: String = "",
    var name: String = "",
    var clubreadyId: String = "",
    var address: String = "",
    var city: String = "",
    var state: String = "",
    var zip: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var earliestAvailabilityRaw: String = "",
    var bannerImageName: String = "",
    var brand: BrandType = BrandType.STRETCHLAB,
    val active: Boolean = false,
    var serviceType: XpassServiceTypeModel = XpassServiceTypeModel()
) : Parcelable {

    /**
     * Delegates to the brand enum, so the value changes whenever brand is reassigned.
     */
    fun getBrandCode(): Int = brand.iconRes
    fun getBrandName(): String = brand.displayName

    // Two availabilities are the same when their identifiers match
    override fun equals(other: Any?): Boolean =
        other === this || other is XpassServiceAvailabilityModel && other.identifier == identifier

    /**
     * Hashes the same single field that equals compares, keeping hash-based collections consistent
     * with equality.
     */
    override fun hashCode() = identifier.hashCode()

    /**
     * Reads the values positionally in writeToParcel's order; each !! throws if a string slot was
     * written as null.
     */
    protected constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        BrandType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        XpassServiceTypeModel.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(brandId)
        dest.writeString(title)
        dest.writeString(duration)
        dest.writeString(name)
        dest.writeString(clubreadyId)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(earliestAvailabilityRaw)
        dest.writeString(bannerImageName)
        // Stores the enum constant's name so the Parcel constructor can rebuild it with
        // BrandType.valueOf; renaming a constant breaks restoring previously written parcels.
        dest.writeString(brand.name)
        // Parcel has no boolean write here, so true is stored as 1 and read back as any non-zero
        // int.
        dest.writeInt((if (active) 1 else 0))
        // Written last because the Parcel constructor hands the remaining bytes to
        // XpassServiceTypeModel.CREATOR after every other field.
        serviceType.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<XpassServiceAvailabilityModel> {
        override fun createFromParcel(parcel: Parcel): XpassServiceAvailabilityModel =
            XpassServiceAvailabilityModel(parcel)

        override fun newArray(size: Int): Array<XpassServiceAvailabilityModel?> =
            arrayOfNulls(size)

        /**
         * Missing keys do not throw: optString yields an empty string and optDouble yields NaN, so
         * absent coordinates become NaN rather than 0.0. Brand and active are never read from JSON
         * and keep their constructor defaults.
         */
        fun fromJson(jsonObject: JSONObject): XpassServiceAvailabilityModel {
            val serviceAvailability = XpassServiceAvailabilityModel()
            serviceAvailability.identifier = jsonObject.optString("id")
            serviceAvailability.brandId = jsonObject.optString("brand_id")
            serviceAvailability.title = jsonObject.optString("title")
            serviceAvailability.duration = jsonObject.optString("duration")
            serviceAvailability.name = jsonObject.optString("name")
            serviceAvailability.clubreadyId = jsonObject.optString("clubready_id")
            serviceAvailability.address = jsonObject.optString("address")
            serviceAvailability.city = jsonObject.optString("city")
            serviceAvailability.state = jsonObject.optString("state")
            serviceAvailability.zip = jsonObject.optString("zip")
            serviceAvailability.lat = jsonObject.optDouble("lat")
            serviceAvailability.lng = jsonObject.optDouble("lng")
            serviceAvailability.earliestAvailabilityRaw = jsonObject.optString("earliest_availability")
            serviceAvailability.bannerImageName = jsonObject.optString("class_image")
            // Replaces the default service type only when service_duration is present as an
            // object; otherwise the empty XpassServiceTypeModel stays.
            jsonObject.optJSONObject("service_duration")?.let {
                serviceAvailability.serviceType = XpassServiceTypeModel.fromJson(it)
            }
            return serviceAvailability
        }
    }
}
