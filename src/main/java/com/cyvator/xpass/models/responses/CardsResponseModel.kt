/*
 * Collects the payment_sources array into card models and provides a lookup for the first entry
 * whose type marks it as a card.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassCardModel
import org.json.JSONObject

data class CardsResponseModel(val cards: ArrayList<XpassCardModel> = arrayListOf()) {
    override fun toString(): String {
        return "XpassCardsResponseModel(cards=${cards})"
    }

    /**
     * Returns the first source whose type is exactly the lowercase string card, or null when none
     * match. Entries of other types are skipped.
     */
    fun findCard(): XpassCardModel? {
        return cards.firstOrNull{ it.type == "card"}
    }

    companion object {
        fun parse(json: String): CardsResponseModel {

            val obj = JSONObject(json)

            val response = CardsResponseModel()

            if (obj.has("payment_sources")) {
                val array = obj.optJSONArray("payment_sources")
                array.jsonObjectIterator().forEach { json ->
                    val model = XpassCardModel.fromJson(json)
                    response.cards.add(model)
                }
            }

            return response
        }
    }
}
