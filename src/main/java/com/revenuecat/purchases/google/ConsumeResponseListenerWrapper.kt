/*
 * Adapts a Kotlin lambda to the Billing Library's ConsumeResponseListener interface, so each
 * consume callback reaches that lambda.
 */
package com.revenuecat.purchases.google

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

internal class ConsumeResponseListenerWrapper(
    private val function: (BillingResult, String) -> Unit
) : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        // Passes the billing result and purchase token through unchanged and in the same order.
        function(billingResult, purchaseToken)
    }
}
