/*
 * Breaks down a package's price, split into today's amounts and the lifetime price.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

/**
 * Because payments and fees are typed as Any, Gson fills them with generic maps, lists, strings
 * and doubles rather than typed objects.
 */
data class PackagePlan(
    @SerializedName("today_subtotal")
    var todaySubtotal: Price? = null,
    
    @SerializedName("today_total")
    var todayTotal: Price? = null,
    
    @SerializedName("today_tax")
    var todayTax: Price? = null,
    
    @SerializedName("lifetime_package_price")
    var lifetimePackagePrice: Price? = null,
    
    @SerializedName("payments")
    var payments: List<Any>? = null,
    
    @SerializedName("fees")
    var fees: List<Any>? = null,
    
)
