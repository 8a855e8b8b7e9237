/*
 * Reads a brand reply. The brand object becomes an XpassBrandModel, and the metrics array parsed
 * into the separate metrics list is taken from inside that same brand object, not from the top
 * level.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassBrandMetricsModel
import com.cyvator.xpass.models.common.XpassBrandModel
import org.json.JSONObject

data class BrandResponseModel(var brand: XpassBrandModel = XpassBrandModel(), val metrics: MutableList<XpassBrandMetricsModel> = mutableListOf()) {

    override fun toString(): String {
        return "XpassBrandResponseModel(brand=${brand}, metrics=${metrics})"
    }

    companion object {
        fun parse(json: String): BrandResponseModel {

            val obj = JSONObject(json)

            val response = BrandResponseModel()

            if (obj.has("brand")) {
                val brand = obj.optJSONObject("brand")
                    response.brand = XpassBrandModel.fromJson(brand)

                // Metrics are read from the nested brand object. A missing metrics array leaves
                // the list empty.
                val metrics = brand.optJSONArray("metrics")
                metrics?.jsonObjectIterator()?.forEach { json ->
                    val metric = XpassBrandMetricsModel.parse(json)
                    response.metrics.add(metric)
                }
            }

            return response
        }
    }
}
