/*
 * Parses a discover response string into a DiscoverResponseModel. Each item of the brands array
 * goes through XpassDiscoverBrandModel.fromJson and is appended, in order, to the model's brands
 * list.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import org.json.JSONObject

data class DiscoverResponseModel(
    var brands: ArrayList<XpassDiscoverBrandModel> = ArrayList(),
) {
    companion object {
        fun fromJson(json: String): DiscoverResponseModel {

            val jsonObject = JSONObject(json)
            val discoverResponseModel = DiscoverResponseModel()

            // Without a brands key the returned model keeps its empty default list.
            if (jsonObject.has("brands")) {
                val brandsJson = jsonObject.optJSONArray("brands")

                brandsJson.jsonObjectIterator().forEach { json ->
                    val model = XpassDiscoverBrandModel.fromJson(json)
                    discoverResponseModel.brands.add(model)
                }
            }

            return discoverResponseModel
        }
    }
}
