/*
 * Parses a login response. The user object becomes an XpassUserModel, and the locations array
 * nested inside that same object becomes the studio list, with each entry parsed in order by
 * XpassStudioModel.fromJson.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.common.XpassUserModel
import org.json.JSONObject

data class LoginResponseModel(
    var user: XpassUserModel = XpassUserModel(),
    var studios: MutableList<XpassStudioModel> = ArrayList(),
) {
    companion object {
        fun fromJson(json: String): LoginResponseModel {

            val jsonObject = JSONObject(json)

            val loginResponseModel = LoginResponseModel()

            val userObject = jsonObject.optJSONObject("user")
            // Without a user object both fields keep their defaults, because locations is read
            // only from inside user.
            if (userObject != null) {
                loginResponseModel.user = XpassUserModel.fromJson(userObject)

                val studios = userObject.optJSONArray("locations")
                if (studios != null) {
                    for (i in 0 until studios.length()) {
                        // optJSONObject returns null for entries that are not objects, and those
                        // entries are skipped.
                        studios.optJSONObject(i)?.let {
                            val studio = XpassStudioModel.fromJson(it)
                            loginResponseModel.studios.add(studio)
                        }
                    }
                }
            }

            return loginResponseModel
        }
    }
}
