/*
 * Parses a purchases JSON body into purchase models and offers two list filters, one keeping
 * active purchases and one dropping cancelled ones.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassPurchaseModel
import org.json.JSONObject

data class XpassPurchasesResponseModel(val purchases: MutableList<XpassPurchaseModel> = mutableListOf()) {
    companion object {
        fun filterActive(purchases: List<XpassPurchaseModel>): List<XpassPurchaseModel> =
                purchases.filter { it.isActive }

        /**
         * Confirmed here only means not cancelled, so an entry kept by filterConfirmed need not be
         * active.
         */
        fun filterConfirmed(purchases: List<XpassPurchaseModel>): List<XpassPurchaseModel> =
                purchases.filter { !it.isCancelled }

        fun fromJson(json: String): XpassPurchasesResponseModel {
            val jsonObject = JSONObject(json)

            val model = XpassPurchasesResponseModel()

            if (jsonObject.has("purchases")) {
                val jsonArray = jsonObject.optJSONArray("purchases")

                jsonArray.jsonObjectIterator().forEach {
                    // Each array object is turned back into text because
                    // XpassPurchaseModel.fromJson takes a String, so every entry is parsed a
                    // second time.
                    val purchaseModel = XpassPurchaseModel.fromJson(it.toString())
                    model.purchases.add(purchaseModel)
                }
            }

            return model
        }
    }
}
