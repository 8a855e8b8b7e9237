/*
 * Builds a balance reply from JSON. Credits come from the balances object, free classes come from
 * the schedule_entry inside each free_class_bookings item, and the free_classes_purchased flag is
 * written onto the credits model. Each key is optional, and a missing key leaves its default in
 * place.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassCreditsModel
import org.json.JSONObject

data class BalanceResponseModel(var balance: XpassCreditsModel = XpassCreditsModel(), val freeClasses: ArrayList<XpassClassModel> = arrayListOf()) {
    override fun toString(): String {
        return "XpassBalanceResponseModel(balance=${balance}, freeClasses=${freeClasses})"
    }

    companion object {
        fun parse(json: String): BalanceResponseModel {

            val obj = JSONObject(json)

            val response = BalanceResponseModel()

            if(obj.has("balances")){

                // The nested object is serialised back to text because XpassCreditsModel.parse
                // takes a JSON string, not a JSONObject.
                val balancesString = obj.optJSONObject("balances").toString()

                response.balance = XpassCreditsModel.parse(balancesString)
            }

            if(obj.has("free_class_bookings")){

                val array = obj.optJSONArray("free_class_bookings")

                for(json in array.jsonObjectIterator()) {
                    val entry = json.optJSONObject("schedule_entry")
                    val model = XpassClassModel.fromJson(entry)
                    response.freeClasses.add(model)
                }
            }

            // This step runs after balances is parsed, so the flag lands on the replacement
            // credits model and is not overwritten by it.
            if(obj.has("free_classes_purchased")){
                response.balance.unlimited = obj.optBoolean("free_classes_purchased")
            }

            return response
        }
    }


}
