/*
 * Error callback for purchase queries that logs only the error's message, under the GOOGLE_ERROR
 * log intent.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log

internal object UpdatePendingPurchaseQueueErrorLogger : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) = log(LogIntent.GOOGLE_ERROR, error.message)
}
