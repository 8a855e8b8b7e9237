/*
 * Parses JSON text into a model that holds the nested contract message.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.models.common.XpassMessageModel
import org.json.JSONObject

class ContractModel(var contract: XpassMessageModel? = null) {
    companion object {
        fun fromJson(json: String): ContractModel {
            // The JSONObject constructor and getJSONObject throw JSONException on malformed text
            // or on a missing or non-object "contract" key.
            val json = JSONObject(json)
            val model = ContractModel()
            json.getJSONObject("contract").let {
                model.contract = XpassMessageModel.fromJson(it)
            }
            return model
        }
    }
}
