/*
 * Holds an amount both as display text and as a number, with its currency code.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

/**
 * If "numeric" is missing, numeric stays at 0.0, so zero can also mean no amount was sent.
 */
data class Price(
    @SerializedName("formatted")
    var formatted: String? = null,

    @SerializedName("numeric")
    var numeric: Double = 0.0,

    @SerializedName("currency_code")
    var currencyCode: String? = null,
)
