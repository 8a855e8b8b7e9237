/*
 * Sends payment_amount as a string, plus a nullable promo_code.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class PurchaseRequest(
    @SerializedName("payment_amount") val paymentAmount: String,
    @SerializedName("promo_code") val promoCode: String?
)
