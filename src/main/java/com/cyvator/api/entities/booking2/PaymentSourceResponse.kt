/*
 * Wraps the payment_sources array. The list is null when that key is absent.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class PaymentSourceResponse(@SerializedName("payment_sources") val paymentSources: List<PaymentSource>?)
