/*
 * Wraps the list of offers. It stays null when the "offers" key is missing.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class OfferResponse(
    @SerializedName("offers")
    var offers: List<Offer>? = null,
)
