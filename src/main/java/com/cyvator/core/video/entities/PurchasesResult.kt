/*
 * Result of a billing purchases query: the purchases found, or the error raised.
 */
package com.cyvator.core.video.entities

import com.android.billingclient.api.Purchase

sealed class PurchasesResult {
    data class Success(val purchases: List<Purchase>) : PurchasesResult()
    data class Failure(val exception: Throwable) : PurchasesResult()
}
