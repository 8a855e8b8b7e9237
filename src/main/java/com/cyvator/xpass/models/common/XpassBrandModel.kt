/*
 * Describes a brand read from a JSON object and passes it between components as a Parcelable.
 * fromJson copies the fields, resolves brand from the id and builds the display tag from
 * attributes. tag and brand are not parcelled, so a restored copy has an empty tag and the XPO
 * brand. Equality and hashing use only identifier.
 */
package com.cyvator.xpass.models.common

import android.os.Parcelable
import com.cyvator.xpass.models.brand.BrandType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class XpassBrandModel(
        var identifier: String = "",
        var summary: String = "",
        var metaDescription: String = "",
        var attributes: String = "",
        var classCategoriesCount: Int = 0,
        var instructorsCount: Int = 0,
        var locationsCount: Int = 0,
        var bannerImageName: String = "",
        var bannerVideoName: String = ""
) : Parcelable {
    @IgnoredOnParcel
    var tag: String = ""

    @IgnoredOnParcel
    var brand: BrandType = BrandType.XPO

    /**
     * Derived from brand, not identifier, so it gives XPO's display name until brand is set.
     */
    val slug: String
        get() = brand.displayName

    companion object {
        fun fromJson(jsonObject: JSONObject): XpassBrandModel {
            return XpassBrandModel().apply {
                // optString and optInt yield an empty string or 0 for missing keys, so partial
                // JSON still produces a model.
                this.identifier = jsonObject.optString("id")
                this.summary = jsonObject.optString("name")
                this.metaDescription = jsonObject.optString("meta_description")
                this.attributes = jsonObject.optString("attributes")
                this.classCategoriesCount = jsonObject.optInt("class_categories_count")
                this.instructorsCount = jsonObject.optInt("instructors_count")
                this.locationsCount = jsonObject.optInt("locations_count")
                this.bannerImageName = jsonObject.optString("hero_image")
                this.bannerVideoName = jsonObject.optString("hero_video")
                this.brand = BrandType.fromSlug(this.identifier)
                // Comma-separated attributes shown with bullet separators
                this.tag = this.attributes.replace(",", " \u2022 ")
            }
        }

        /**
         * Sets only brand, so identifier stays empty; any two models built this way are equal
         * under equals.
         */
        fun createFromSlug(slug: String): XpassBrandModel {
            return XpassBrandModel().apply {
                brand = BrandType.fromSlug(slug)
            }
        }
    }

    /**
     * Compares identifier alone, which matches hashCode, so models with the same id collapse in
     * sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is XpassBrandModel && other.identifier == identifier
    }

    override fun hashCode(): Int {
        return this.identifier.hashCode()
    }
}
