/*
 * Carries a purchase token and receipt data together with site, app, consumer and plan ids as a
 * JSON body whose keys Gson takes from the annotations.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must supply every field, and the receipt is written under the JSON key data
 * rather than its property name.
 */
data class ZypeSubValidationRequest(
        @SerializedName("site_id")
        val siteId: String,

        @SerializedName("app_id")
        val appId: String,

        @SerializedName("consumer_id")
        val consumerId: String,

        @SerializedName("plan_id")
        val planId: String,

        @SerializedName("purchase_token")
        val purchaseToken: String,

        @SerializedName("data")
        val receiptData: ZypeReceiptData)
