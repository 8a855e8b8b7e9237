/*
 * Holds the package fields sent with analytics events, each written by Gson under the key in its
 * SerializedName annotation.
 */
package com.cyvator.core.analytics.mapping

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.IntervalUnit
import com.cyvator.api.entities.PackageType

/**
 * Every property is private, so other code can't read the values directly; they leave through Gson
 * serialization or the generated toString. The plan id, interval and interval count may be null.
 */
data class PackageParams(
    @SerializedName("packageId")
    private val id: String,
    @SerializedName("packageType")
    private val type: PackageType,
    @SerializedName("packageName")
    private val name: String,
    @SerializedName("packageRecurring")
    private val isRecurring: Boolean,
    @SerializedName("packageUnlimited")
    private val isUnlimited: Boolean,
    @SerializedName("packagePrice")
    private val price: Double,
    @SerializedName("packageCurrency")
    private val currency: String,
    @SerializedName("clubreadyPackageId")
    private val clubreadyId: String,
    @SerializedName("clubreadyPackagePlanId")
    private val clubreadyPlanId: String?,
    @SerializedName("packageInterval")
    private val interval: IntervalUnit?,
    @SerializedName("packageIntervalCount")
    private val intervalCount: Int?,
    @SerializedName("packageIsService")
    private val isService: Boolean,
    @SerializedName("packageIsFree")
    private val isFree: Boolean
)
