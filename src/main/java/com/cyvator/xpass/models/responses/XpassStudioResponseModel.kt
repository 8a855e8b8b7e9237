/*
 * Parses a studio JSON body into one studio plus two class lists. The "location" object builds the
 * studio first; the "details" object then writes brand slug and banner image onto that studio, so
 * it must run after the location step or those values would be lost when studio is replaced.
 * Upcoming and suggested classes come from their own arrays, in order.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassStudioModel
import org.json.JSONException
import org.json.JSONObject

data class XpassStudioResponseModel(
        var studio: XpassStudioModel = XpassStudioModel(),
        val upcoming: MutableList<XpassClassModel> = mutableListOf(),
        val suggested: MutableList<XpassClassModel> = mutableListOf()
) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String): XpassStudioResponseModel {
            val jsonObject = JSONObject(json)
            val model = XpassStudioResponseModel()
            if (jsonObject.has("location")) {
                val studioModel = jsonObject.optJSONObject("location")
                model.studio = XpassStudioModel.fromJson(studioModel)
            }
            // If "location" is absent, the details are written onto the default XpassStudioModel()
            // instead.
            if (jsonObject.optJSONObject("details") != null) {
                val details = jsonObject.optJSONObject("details")
                // optString yields an empty string for a missing key, so a details object without
                // "brand_slug" replaces any brandSlug already on the studio with "".
                val brandSlug = details.optString("brand_slug")
                val heroImage = details.optString("hero_image_url")
                model.studio.brandSlug = brandSlug
                model.studio.bannerImageName = heroImage
            }
            if (jsonObject.has("upcoming_classes")) {
                val upcomingArray = jsonObject.optJSONArray("upcoming_classes")
                upcomingArray.jsonObjectIterator().forEach {
                    val upcomingClass = XpassClassModel.fromJson(it)
                    model.upcoming.add(upcomingClass)
                }
            }
            if (jsonObject.has("suggested_classes")) {
                val suggestedArray = jsonObject.optJSONArray("suggested_classes")
                suggestedArray.jsonObjectIterator().forEach {
                    val suggestedClass = XpassClassModel.fromJson(it)
                    model.suggested.add(suggestedClass)
                }
            }

            return model
        }
    }
}
