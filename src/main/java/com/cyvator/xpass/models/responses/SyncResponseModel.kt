/*
 * Splits one sync response into user, purchases, balances, cards and bookings models. Each section
 * is re-serialized with toString and handed to its own model's string parser. A missing section is
 * passed on as an empty string instead of being skipped.
 */
package com.cyvator.xpass.models.responses

import org.json.JSONObject

class SyncResponseModel(
    val userResponseModel: XpassUserResponseModel = XpassUserResponseModel(),
    val purchasesResponseModel: XpassPurchasesResponseModel = XpassPurchasesResponseModel(),
    val balanceResponseModel: BalanceResponseModel = BalanceResponseModel(),
    val cardsResponseModel: CardsResponseModel = CardsResponseModel(),
    val bookingsResponseModel: BookingsResponseModel = BookingsResponseModel(),
) {
    companion object {
        fun fromJson(json: String): SyncResponseModel {

            val jsonObject = JSONObject(json)

            val usersJson = jsonObject.optJSONObject("users")?.toString() ?: ""
            val userResponseModel = XpassUserResponseModel.fromJson(usersJson)

            // The wallets object is read once and shared by the purchases, balances and cards
            // steps; if it is absent, all three receive an empty string.
            val walletsJsonObj = jsonObject.optJSONObject("wallets")
            val purchasesJson = walletsJsonObj?.optJSONObject("purchases")?.toString() ?: ""
            val purchasesResponseModel = XpassPurchasesResponseModel.fromJson(purchasesJson)

            val balancesJson = walletsJsonObj?.optJSONObject("balances")?.toString() ?: ""
            val balanceResponseModel = BalanceResponseModel.parse(balancesJson)

            val walletsJson = walletsJsonObj?.toString() ?: ""
            // The cards parser gets the whole wallets object rather than one nested key.
            val cardsResponseModel = CardsResponseModel.parse(walletsJson)

            val bookingsJson = jsonObject.optJSONObject("bookings")?.toString() ?: ""
            val bookingsResponseModel = BookingsResponseModel.parse(bookingsJson)

            return SyncResponseModel(
                userResponseModel = userResponseModel,
                purchasesResponseModel = purchasesResponseModel,
                balanceResponseModel = balanceResponseModel,
                cardsResponseModel = cardsResponseModel,
                bookingsResponseModel = bookingsResponseModel,
            )
        }
    }
}
