/*
 * Parses a JSON body holding a "user" object into a wrapper around one XpassUserModel.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.models.common.XpassUserModel
import org.json.JSONException
import org.json.JSONObject

data class XpassUserResponseModel(var orgUser: XpassUserModel = XpassUserModel()) {
    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: String): XpassUserResponseModel {
            val jsonObject = JSONObject(json)
            val model = XpassUserResponseModel()
            val orgUserModel = jsonObject.optJSONObject("user")
            // A missing or non-object "user" falls back to a default XpassUserModel, so orgUser is
            // never null.
            model.orgUser = orgUserModel?.let { XpassUserModel.fromJson(it) } ?: XpassUserModel()

            return model
        }
    }
}
