/*
 * Holds one message category and body, parsed from JSON by fromJson.
 */
package com.cyvator.xpass.models.common

import org.json.JSONObject

class XpassMessageModel(
    var category: String = "",
    var body: String = ""
) {
    companion object {
        fun fromJson(jsonObject: JSONObject): XpassMessageModel {
            return XpassMessageModel().apply {
                // getString throws JSONException if either key is absent.
                category = jsonObject.getString("category")
                body = jsonObject.getString("body")
            }
        }
    }
}
