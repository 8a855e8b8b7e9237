/*
 * Holds the bank-account fields entered for an update, with isDefault as the only mutable field.
 */
package com.cyvator.core.billing.update

data class UpdateBankingDetailsDto(
    var isDefault:Boolean,
    val firstName: String,
    val lastName: String,
    val routingNumber: String,
    val accountNumber: String,
    val accountTypeCode: String,
    val countryCode: String
)
