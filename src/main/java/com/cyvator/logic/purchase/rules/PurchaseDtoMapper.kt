/*
 * Copies an api Offer field by field into the core purchase Offer; canBuy and the full
 * ServicePackage are not taken from the api Offer and must be passed in by the caller.
 */
package com.cyvator.logic.purchase.rules

import com.cyvator.api.entities.Offer
import com.cyvator.api.entities.ServicePackage

fun Offer.toDto(
    canBuy: Boolean,
    packageInfo: ServicePackage
): com.cyvator.core.purchase.entities.Offer {
    return com.cyvator.core.purchase.entities.Offer(
        offerUrl = this.offerUrl,
        name = this.name,
        tagline = this.tagline,
        description = this.description,
        id = this.id,
        packageId = this.packageId,
        slot = this.slot,
        locationId = this.locationId,
        packageInfo = packageInfo,
        canBuy = canBuy
    )
}
