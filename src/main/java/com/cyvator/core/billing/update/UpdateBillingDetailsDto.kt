/*
 * Holds the card fields entered for an update, with the expiry month and year kept as separate
 * strings.
 */
package com.cyvator.core.billing.update

data class UpdateBillingDetailsDto(
    var isDefault:Boolean,
    val cardNumber: String,
    val cardCcv: String,
    val cardExpiryMonth: String,
    val cardExpiryYear: String,
    val zipCode: String,
    val countryCode: String
)
