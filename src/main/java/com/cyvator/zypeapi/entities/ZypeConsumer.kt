/*
 * Holds a consumer account record decoded from JSON, with each property bound to its snake_case
 * key through Gson's SerializedName. Strings, timestamps and lists are nullable, while counts and
 * flags are declared as non-null primitives. subscriptionPlans is typed as List<Any>, so callers
 * must cast its elements themselves.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class ZypeConsumer(
    @SerializedName("_id") val id: String?,
    @SerializedName("created_at") val createdAt: DateTime?,
    @SerializedName("current_sign_in_at") val currentSignInAt: DateTime?,
    @SerializedName("days_trialed") val daysTrialed: Int,
    @SerializedName("email") val email: String?,
    @SerializedName("has_trialed") val hasTrialed: Boolean,
    @SerializedName("name") val name: String?,
    @SerializedName("pass_count") val passCount: Int,
    @SerializedName("site_id") val siteId: String?,
    @SerializedName("subscription_count") val subscriptionCount: Int,
    @SerializedName("transaction_count") val transactionCount: Int,
    @SerializedName("updates") val updates: Boolean,
    @SerializedName("linked_devices") val linkedDevices: List<String>?,
    @SerializedName("subscription_plans") val subscriptionPlans: List<Any>?,
    @SerializedName("subscription_ids") val subscriptionIds: List<String>?
)
