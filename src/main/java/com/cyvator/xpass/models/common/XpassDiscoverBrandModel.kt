/*
 * Describes a brand shown in a discovery list, built either from a JSON object or as placeholder
 * entries, and carried between components as a Parcel. Identity is the identifier alone: equals
 * and hashCode ignore every other field, and getBrand resolves the same identifier through
 * BrandType.fromSlug.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.models.brand.BrandType
import org.json.JSONObject

class XpassDiscoverBrandModel(

        var identifier: String = "",

        var name: String = "",

        var subtitle: String = "",

        var attributedSubtitle: String = "",

        var locationsCount: Int = 0,

        var bannerImageName: String = "",

        var bannerVideoName: String = "",

        val active: Boolean = false

) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<XpassDiscoverBrandModel> = Creator()

        /**
         * Missing string keys become empty strings and a missing count becomes 0. active is never
         * set here, so models parsed from JSON keep active false.
         */
        fun fromJson( jsonObject: JSONObject): XpassDiscoverBrandModel {
            val model = XpassDiscoverBrandModel()
            model.apply {
                identifier = jsonObject.optString("id")
                name = jsonObject.optString("name")
                subtitle = jsonObject.optString("subtitle")
                attributedSubtitle = jsonObject.optString("attributes")
                locationsCount = jsonObject.optInt("locations_count")
                bannerImageName = jsonObject.optString("hero_image")
                bannerVideoName = jsonObject.optString("hero_video")
            }
            return model
        }

        /**
         * Each placeholder has active set to true and an empty identifier, so all of them compare
         * equal under equals. For example, createList(3) gives three such entries, and a set would
         * collapse them to one.
         */
        fun createList( size: Int = 7): List<XpassDiscoverBrandModel> {
            return (0 until size).map {
                XpassDiscoverBrandModel(active = true)
            }
        }
    }

    fun getBrand(): BrandType = BrandType.fromSlug(identifier)

    /**
     * The name comes from BrandType, not from the name field read from JSON.
     */
    fun getBrandName(): String = getBrand().displayName

    override fun equals( other: Any?): Boolean {
        return (other === this) || (other is XpassDiscoverBrandModel &&
                (other.identifier == this.identifier))
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel( dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeString(subtitle)
        dest.writeString(attributedSubtitle)
        dest.writeInt(locationsCount)
        dest.writeString(bannerImageName)
        dest.writeString(bannerVideoName)
        // The Boolean travels as 1 or 0 and is read back as readInt() != 0. The Creator reads the
        // fields in exactly this order, which is also the constructor's parameter order.
        dest.writeInt(if (active) 1 else 0)
    }

    internal class Creator : Parcelable.Creator<XpassDiscoverBrandModel> {
        override fun createFromParcel( source: Parcel): XpassDiscoverBrandModel {
            return XpassDiscoverBrandModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<XpassDiscoverBrandModel?> = arrayOfNulls(size)
    }
}
