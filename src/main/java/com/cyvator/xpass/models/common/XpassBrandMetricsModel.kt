/*
 * Holds a brand's name and percentage from JSON; parse uses optString and optInt, so a missing key
 * gives an empty name or zero percentage.
 */
package com.cyvator.xpass.models.common

import org.json.JSONObject

data class XpassBrandMetricsModel(
        var name: String = "",
        var percentage: Int = 0
) {

    companion object XpassBrandMetricsParser {

        /**
         * JSON to Object
         */
        fun parse(jsonObject: JSONObject): XpassBrandMetricsModel {
            return XpassBrandMetricsModel().apply {
                name = jsonObject.optString("name")
                percentage = jsonObject.optInt("percentage")
            }
        }
    }
}
