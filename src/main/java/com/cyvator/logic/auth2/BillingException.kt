/*
 * Wraps a BillingResult as an exception whose message is its debug message, and reports whether
 * the user cancelled.
 */
package com.cyvator.logic.auth2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

class BillingException(private val billingResult: BillingResult) : Exception(billingResult.debugMessage) {

    fun isUserCancelled() = billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED
}
