package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.models.brand.BrandType
import org.json.JSONObject

/**
 * A studio account of the pass user at one brand (a user lookup or a claimed user): who it is
 * (identifier), where (studio and address), and whether it may still be claimed. isSelected is
 * the screen's check mark.
 */
class XpassAccountModel(
    var id: Int = 0,
    var identifier: String = "",
    var studioId: String = "",
    var name: String = "",
    var brand: String = "",
    var address: String = "",
    var city: String = "",
    var state: String = "",
    var isClaimable: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable {

    val brandType: BrandType get() = BrandType.fromSlug(brand)
    val title: String get() = "${brandType.displayName} $name"
    val subtitle: String get() = listOf(address, city, state).filter { it.isNotEmpty() }.joinToString(", ")
    val logoResId: Int get() = brandType.iconRes

    override fun describeContents(): Int = 0

    /** Written in constructor order; CREATOR reads back in the same order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(identifier)
        parcel.writeString(studioId)
        parcel.writeString(name)
        parcel.writeString(brand)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeInt(if (isClaimable) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassAccountModel> = object : Parcelable.Creator<XpassAccountModel> {
            override fun createFromParcel(p: Parcel) = XpassAccountModel(
                p.readInt(), p.readString().orEmpty(), p.readString().orEmpty(), p.readString().orEmpty(),
                p.readString().orEmpty(), p.readString().orEmpty(), p.readString().orEmpty(),
                p.readString().orEmpty(), p.readInt() == 1, p.readInt() == 1
            )

            override fun newArray(size: Int): Array<XpassAccountModel?> = arrayOfNulls(size)
        }

        /** An account as the pass API sends it; absent keys give empty values. */
        fun fromJson(json: JSONObject) = XpassAccountModel(
            id = json.optInt("id"),
            identifier = json.optString("identifier"),
            studioId = json.optString("location_id"),
            name = json.optString("location_name"),
            brand = json.optString("brand_slug"),
            address = json.optString("address"),
            city = json.optString("city"),
            state = json.optString("state"),
            isClaimable = json.optBoolean("claimable")
        )

        /** [count] sample accounts, for the test-utility screen. */
        fun generate(count: Int): List<XpassAccountModel> = (1..count).map {
            XpassAccountModel(
                id = it, identifier = "$it", studioId = "studio-$it", name = "Studio $it",
                brand = BrandType.getAll()[it % BrandType.getAll().size].slug,
                city = "New York", state = "NY", isClaimable = true
            )
        }
    }
}
