/*
 * Holds a studio's name, coordinates, brand slug, coming-soon flag, address parts and banner
 * image. It is built from a JSON object and carried between components as a Parcel. fromJson fills
 * a default instance field by field. writeToParcel and the Creator must keep the same field order,
 * which also matches the constructor's parameter order.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class XpassFavoriteStudioModel(
        var identifier: String = "",
        var title: String = "",
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var brandSlug: String = "",
        var comingSoon: Boolean = false,
        var city: String = "",
        var state: String = "",
        var zip: String = "",
        var bannerImageName: String = ""
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<XpassFavoriteStudioModel> = Creator()

        fun fromJson(jsonObject: JSONObject): XpassFavoriteStudioModel {
            val model = XpassFavoriteStudioModel()
            model.apply {
                identifier = jsonObject.optString("id")
                title = jsonObject.optString("name")
                // optDouble returns NaN for a missing or non-numeric key, so after parsing the
                // coordinates can be NaN rather than 0.0.
                latitude = jsonObject.optDouble("lat")
                longitude = jsonObject.optDouble("lng")
                brandSlug = jsonObject.optString("brand_id")
                comingSoon = jsonObject.optBoolean("coming_soon")
                city = jsonObject.optString("city")
                state = jsonObject.optString("state")
                zip = jsonObject.optString("zip")
                // The banner comes from the nested details object. If details is absent, the
                // default empty string stays. If details is present but is not an object, the safe
                // call yields null and the elvis operator falls back to an empty string.
                if (jsonObject.has("details")) {
                    bannerImageName = jsonObject.optJSONObject("details")
                            ?.optString("hero_image_url") ?: ""
                }
            }

            return model
        }

    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel( dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(title)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(brandSlug)
        // comingSoon travels as 1 or 0 and is read back as readInt() != 0.
        dest.writeInt(if (comingSoon) 1 else 0)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(bannerImageName)
    }

    internal class Creator : Parcelable.Creator<XpassFavoriteStudioModel> {
        override fun createFromParcel( source: Parcel): XpassFavoriteStudioModel {
            return XpassFavoriteStudioModel(
                    source.readString(),
                    source.readString(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString())
        }

        override fun newArray(size: Int): Array<XpassFavoriteStudioModel?> {
            return arrayOfNulls(size)
        }

    }
}
