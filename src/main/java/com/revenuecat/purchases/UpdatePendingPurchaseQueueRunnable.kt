/*
 * Queries purchases for the current app user ID, reading it once so the query and its listener
 * share it; errors are only logged.
 */
package com.revenuecat.purchases

internal class UpdatePendingPurchaseQueueRunnable(
    private val purchases: Purchases
) : Runnable {
    override fun run() {
        val appUserID = purchases.appUserID
        purchases.billing.queryPurchases(
            appUserID,
            PendingPurchasesQueryListener(appUserID, this),
            UpdatePendingPurchaseQueueErrorLogger
        )
    }
}
