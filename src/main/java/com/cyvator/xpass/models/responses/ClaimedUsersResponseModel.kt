/*
 * Builds a ClaimedUsersResponseModel from a response string by passing each item that the
 * claimed_users array's jsonObjectIterator yields to XpassAccountModel.fromJson, keeping array
 * order.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassAccountModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses the envelope { "claimed_users": [...] } into a list of accounts.
 * A missing array yields an empty list.
 */
class ClaimedUsersResponseModel(
    val accounts: List<XpassAccountModel> = emptyList()
) {

    companion object {
        fun fromJson(json: String): ClaimedUsersResponseModel {
            val list      = mutableListOf<XpassAccountModel>()
            // Throws JSONException when the string is not a JSON object, so malformed input never
            // produces a model.
            val jsonObj   = JSONObject(json)
            val jsonArray = jsonObj.optJSONArray("claimed_users") ?: JSONArray()

            jsonArray.jsonObjectIterator().forEach { item ->
                list.add(XpassAccountModel.fromJson(item))
            }

            return ClaimedUsersResponseModel(list)
        }
    }
}
