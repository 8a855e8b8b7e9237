/*
 * Holds one purchasable offer shown to the user, linking it to a slot, a location and a backend
 * service package, and exposes that package's formatted price.
 */
package com.cyvator.core.purchase.entities

import com.cyvator.api.entities.ServicePackage

data class Offer(
    val offerUrl: String,
    val name: String,
    val tagline: String,
    val description: String,
    val id: String,
    val packageId: String?,
    val slot: String,
    val locationId: String,
    val packageInfo: ServicePackage,
    val canBuy: Boolean
) {
    /** The offered package's price as the backend formats it. */
    fun priceText(): String? = packageInfo.price?.formatted

    /**
     * Keeps the data-class field order but labels the text OfferDto.
     */
    override fun toString(): String =
        "OfferDto(offerUrl=$offerUrl, name=$name, tagline=$tagline, description=$description, id=$id, " +
            "packageId=$packageId, slot=$slot, locationId=$locationId, packageInfo=$packageInfo, canBuy=$canBuy)"
}
