/*
 * Turns an account-lookup JSON reply into a list of account models. It reads the users array
 * nested under user_lookups and converts each object in array order through
 * XpassAccountModel.fromJson.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassAccountModel
import org.json.JSONObject

data class AccountLookupResponseModel(val accounts: MutableList<XpassAccountModel> = mutableListOf()) {
    override fun toString(): String {
        return "XpassAccountLookupResponseModel(accounts=${accounts})"
    }

    companion object {
        fun parse(json: String): AccountLookupResponseModel {

            val obj = JSONObject(json)

            val response = AccountLookupResponseModel()

            // If user_lookups or users is absent or has the wrong type, the null-checked chain
            // stops and an empty list is returned instead of an error.
            obj.optJSONObject("user_lookups")?.optJSONArray("users")?.jsonObjectIterator()?.forEach { json ->
                val account = XpassAccountModel.fromJson(json)
                response.accounts.add(account)
            }

            return response
        }
    }
}
