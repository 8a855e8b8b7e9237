package com.cyvator.core.analytics.mapping

import com.cyvator.core.purchase.entities.Offer

fun Offer.toOfferParams(): OfferParams {
    // Arguments are positional, so packageInfo.clubreadyPlanId fills the last slot,
    // clubreadyPackagePlanId.
    return OfferParams(
        this.offerId, this.name, this.slot, this.packageInfo.packageId, this.packageInfo.packageName,
        this.packageInfo.clubreadyPackageId, this.packageInfo.clubreadyPlanId
    )
}
