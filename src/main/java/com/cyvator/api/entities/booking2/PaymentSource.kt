/*
 * Holds one stored payment source as Gson decodes it. It can describe a card (last four digits,
 * type and expiry) or a bank account (kind and last four digits), along with the billing name,
 * address and contact details.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

/**
 * Every field except isDefault is nullable, so a JSON key that is missing comes back as null. The
 * expiry month and year are kept as strings, not numbers.
 */
data class PaymentSource(@SerializedName("cc_last4") val cardDigits: String?,
                         @SerializedName("cc_type") val cardType: CardType?,
                         @SerializedName("cc_exp_month") val cardExpMonth: String?,
                         @SerializedName("cc_exp_year") val cardExpYear: String?,
                         @SerializedName("first_name") val firstName: String?,
                         @SerializedName("last_name") val lastName: String?,
                         @SerializedName("address") val address: String?,
                         @SerializedName("address2") val address2: String?,
                         @SerializedName("city") val city: String?,
                         @SerializedName("state") val state: String?,
                         @SerializedName("zip") val zip: String?,
                         @SerializedName("country_code") val countryCode: Country?,
                         @SerializedName("email") val email: String?,
                         @SerializedName("phone") val phone: String?,
                         @SerializedName("type") val type: String?,
                         @SerializedName("is_default") val isDefault: Boolean,
                         @SerializedName("bank_account_type") val accountType: BankAccountType?,
                         @SerializedName("bank_account_number_last4") val accountNumber: String?)
