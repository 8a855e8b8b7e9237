/*
 * Holds card fields, bank fields and shared name, zip and country fields for one payment source.
 * Every field defaults to null, so a caller sets only the group it needs through named arguments.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class UpdateBillingDetailsRequestData(
    @SerializedName("cc_number") val cardNumber: String? = null,
    @SerializedName("cc_security_code") val cardCcv: String? = null,
    @SerializedName("cc_exp_month") val cardExpiryMonth: String? = null,
    @SerializedName("cc_exp_year") val cardExpiryYear: String? = null,
    @SerializedName("zip") val zipCode: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("is_default") val isDefault: Boolean? = null,
    @SerializedName("first_name") val firstName: String?= null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("bank_routing_number") val routingNumber: String?= null,
    @SerializedName("bank_account_number") val accountNumber: String? = null,
    @SerializedName("bank_account_type") val accountType: String? = null
)
