/*
 * Defines isSuccess as the response code equalling BillingClient's OK code, through a private
 * helper.
 */
package com.cyvator.logic.auth2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

val BillingResult.isSuccess: Boolean
    get() = hasOkResponseCode

private val BillingResult.hasOkResponseCode: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK
