/*
 * Describes one studio as a map search result. fromJson fills a default instance from a server
 * JSON object. The Parcelable code writes and reads the twelve fields in constructor order so the
 * object can be passed between Android components. Booleans travel as ints, 1 for true and 0 for
 * false.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class XpassSearchMapModel(
        var identifier: String = "",
        var title: String = "",
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var brandSlug: String = "",
        var comingSoon: Boolean = false,
        var city: String = "",
        var state: String = "",
        var zip: String = "",
        var bannerImageName: String = "",
        var classesAvailable: Boolean = false,
        @SerializedName("xpass_opted_in") var xpassOptedIn: Boolean = false
) : Parcelable {

    // region Parceling

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(title)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(brandSlug)
        // readFromParcel turns any non-zero int back into true.
        dest.writeInt(if (comingSoon) 1 else 0)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(bannerImageName)
        dest.writeInt(if (classesAvailable) 1 else 0)
        dest.writeInt(if (xpassOptedIn) 1 else 0)
    }

    class SearchMapParcelCreator : Parcelable.Creator<XpassSearchMapModel> {
        override fun createFromParcel(parcel: Parcel): XpassSearchMapModel {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<XpassSearchMapModel?> {
            return createArray(size)
        }

        private fun readFromParcel(parcel: Parcel): XpassSearchMapModel {
            // Arguments are read by position, so their order must match both the constructor and
            // writeToParcel. That is seven strings, two doubles and three flags, interleaved as
            // written.
            return XpassSearchMapModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        private fun createArray(size: Int): Array<XpassSearchMapModel?> {
            return arrayOfNulls(size)
        }

    }

    // end parceling

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<XpassSearchMapModel> = XpassSearchMapModel.SearchMapParcelCreator()

        // region Factory
        fun fromJson(jsonObject: JSONObject): XpassSearchMapModel {
            val model = XpassSearchMapModel()
            // The JSON keys differ from the property names: slug becomes identifier, name becomes
            // title and image_url becomes bannerImageName.
            model.identifier = jsonObject.optString("slug")
            model.title = jsonObject.optString("name")
            // optDouble yields NaN when lat or lng is missing or not numeric, unlike the 0.0
            // constructor default. For missing keys, optString yields an empty string and
            // optBoolean yields false.
            model.latitude = jsonObject.optDouble("lat")
            model.longitude = jsonObject.optDouble("lng")
            model.brandSlug = jsonObject.optString("brand_slug")
            model.comingSoon = jsonObject.optBoolean("coming_soon")
            model.city = jsonObject.optString("city")
            model.state = jsonObject.optString("state")
            model.zip = jsonObject.optString("zip")
            model.bannerImageName = jsonObject.optString("image_url")
            model.classesAvailable = jsonObject.optBoolean("classes_available")
            // The same key appears in the @SerializedName annotation, which only affects Gson
            // mapping; this factory reads the key by hand.
            model.xpassOptedIn = jsonObject.optBoolean("xpass_opted_in")
            return model
        }
        // end Factory
    }

}
