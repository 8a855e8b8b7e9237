/*
 * Holds one offer as Gson reads it from JSON, with each property bound to a snake_case key.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson leaves
 * missing keys at these defaults. Only packageId can be null when it is missing.
 */
data class Offer(
    @SerializedName("offer_url")
    val offerUrl: String = "",

    @SerializedName("cta")
    val cta: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("tagline")
    val tagline: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("package_id")
    val packageId: String? = null,

    @SerializedName("slot")
    val slot: String = "",

    @SerializedName("location_id")
    val locationId: String = "",
)
