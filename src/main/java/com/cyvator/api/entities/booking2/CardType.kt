/*
 * Card brands mapped from lowercase JSON strings. Gson yields null for any brand outside these
 * nine, so callers must handle a null card type.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

enum class CardType {
    @SerializedName("visa")
    VISA,
    @SerializedName("mastercard")
    MASTERCARD,
    @SerializedName("discover")
    DISCOVER,
    @SerializedName("amex")
    AMEX,
    @SerializedName("diners")
    DINERS,
    @SerializedName("jcb")
    JCB,
    @SerializedName("maestro")
    MAESTRO,
    @SerializedName("solo")
    SOLO,
    @SerializedName("unionpay")
    UNIONPAY
}
