/*
 * Describes a package that can be bought: its IDs, type, price, flags, credit settings, interval
 * and contract link. It is used both on its own and nested inside Purchase.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

/**
 * packageType and the separate isMembership, isService and isAddon flags are read from separate
 * keys, so nothing here keeps them in agreement. If packageType or interval holds a string the
 * enum does not know, Gson sets it to null. creditCount is a Double that defaults to 0.0, while
 * Purchase counts credits as Int. interval and intervalCount are read separately, so either one
 * can be null without the other.
 */
data class ServicePackage(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("clubready_id")
    var clubreadyId: String? = null,

    @SerializedName("clubready_plan_id")
    var clubreadyPlanId: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("package_type")
    var packageType: PackageType? = null,

    @SerializedName("price")
    var price: Price? = null,

    @SerializedName("is_recurring")
    var isRecurring: Boolean = false,

    @SerializedName("is_membership")
    var isMembership: Boolean = false,

    @SerializedName("is_service")
    var isService: Boolean = false,

    @SerializedName("is_addon")
    var isAddon: Boolean = false,

    @SerializedName("is_free")
    var isFree: Boolean = false,

    @SerializedName("has_contract")
    var hasContract: Boolean = false,

    @SerializedName("is_unlimited")
    var isUnlimited: Boolean = false,

    @SerializedName("credits")
    var credits: List<Any>? = null,

    @SerializedName("credit_type")
    var creditType: String? = null,

    @SerializedName("credit_count")
    var creditCount: Double = 0.0,

    @SerializedName("interval")
    var interval: IntervalUnit? = null,

    @SerializedName("interval_count")
    var intervalCount: Int? = null,

    @SerializedName("contract_url")
    var contractUrl: String? = null,

    @SerializedName("description")
    var description: String? = null,
)
