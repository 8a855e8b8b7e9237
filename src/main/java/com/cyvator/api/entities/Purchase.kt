/*
 * Describes one purchase of a ServicePackage, including flags for recurrence and cancellation,
 * prices, credit counts and Joda DateTime timestamps.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Nullable fields stay null when their key is missing. Most non-null ones fall back to false or 0.
 * creditCountTotal can be null, but creditCountRemaining defaults to 0, so a missing remaining
 * count reads the same as none left. The timestamps need the Gson instance to handle DateTime.
 * seemsExpired and canPurchaseAgain are taken from the response as they are and are not computed
 * here.
 */
data class Purchase(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("package")
    var purchasedPackage: ServicePackage? = null,

    @SerializedName("is_recurring")
    var isRecurring: Boolean = false,

    @SerializedName("is_cancelled")
    var isCancelled: Boolean = false,

    @SerializedName("paid_upfront")
    var paidUpfront: Price? = null,

    @SerializedName("total_price")
    var totalPrice: Price? = null,

    @SerializedName("credit_count_total")
    var creditCountTotal: Int? = null,

    @SerializedName("credit_count_remaining")
    var creditCountRemaining: Int = 0,

    @SerializedName("seems_expired")
    var seemsExpired: Boolean = false,

    @SerializedName("can_purchase_again")
    var canPurchaseAgain: Boolean = false,

    @SerializedName("renews_at")
    var renewsAt: DateTime? = null,

    @SerializedName("agreed_at")
    var agreedAt: DateTime? = null,

    @SerializedName("cancelled_at")
    var cancelledAt: DateTime? = null,

    @SerializedName("credits_expire_at")
    var creditsExpireAt: DateTime? = null,

    @SerializedName("recurring_price")
    var recurringPrice: Price? = null,
)
