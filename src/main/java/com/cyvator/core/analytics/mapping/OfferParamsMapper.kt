/*
 * Builds OfferParams from an Offer. The !! on the package id, name and clubready id throws a
 * NullPointerException if any of them is null.
 */
package com.cyvator.core.analytics.mapping

import com.cyvator.core.purchase.entities.Offer

fun Offer.toOfferParams(): OfferParams {
    return OfferParams(
        this.id, this.name, this.slot, this.packageInfo.id!!, this.packageInfo.name!!,
        this.packageInfo.clubreadyId!!, this.packageInfo.clubreadyPlanId
    )
}
