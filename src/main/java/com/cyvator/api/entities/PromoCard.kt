/*
 * Holds the content of a promotional card and whether to show it.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

/**
 * Defaults to show = false, so the card stays hidden unless the JSON sends true. imageUrl is read
 * from the "background_image_url" key.
 */
data class PromoCard(
    @SerializedName("show")
    var show: Boolean = false,

    @SerializedName("headline")
    var headline: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("cta")
    var cta: String? = null,

    @SerializedName("background_image_url")
    var imageUrl: String? = null,

    )
