/*
 * Defines package, purchase and promo-code analytics events as data classes inside a namespace
 * interface. Each class hands its fixed event name to AnalyticsEvent and builds its parameter map
 * from constructor values under shared keys. Location and Package keep the same labels used by the
 * other event files, so they line up across screens.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.LocationParams
import com.cyvator.core.analytics.mapping.OfferParams
import com.cyvator.core.analytics.mapping.PackageParams
import com.cyvator.core.switchmaps.filterNulls

interface PurchaseEvents {
    data class BuyTap(private val location: LocationParams,
                 private val packageDetails: PackageParams,
                 private val offer: OfferParams?) : AnalyticsEvent("packages_tap buy") {
        /**
         * Offer is the only nullable input, so the Offer entry is the one filterNulls can act on;
         * Location and Package are always present.
         */
        override fun getParameters() = mapOf(
                "Location" to location,
                "Package" to packageDetails,
                "Offer" to offer).filterNulls()
    }

    data class ConfirmPurchaseTap(private val location: LocationParams,
                             private val packageDetails: PackageParams) : AnalyticsEvent("purchase_tap purchase") {
        /**
         * Both values are non-null, so filterNulls here leaves the two entries unchanged.
         */
        override fun getParameters() = mapOf(
                "Location" to location,
                "Package" to packageDetails).filterNulls()
    }

    data class PurchaseSuccess(private val location: LocationParams,
                          private val packageDetails: PackageParams) : AnalyticsEvent("purchase_success") {
        override fun getParameters() = mapOf(
                "Location" to location,
                "Package" to packageDetails).filterNulls()
    }

    data class PurchaseFailure(private val location: LocationParams,
                          private val packageDetails: PackageParams) : AnalyticsEvent("purchase_failure") {
        override fun getParameters() = mapOf(
                "Location" to location,
                "Package" to packageDetails
            ).filterNulls()
    }

    /**
     * The package may be null, and this map is not passed through filterNulls, so the Package
     * entry can hold a null value.
     */
    data class ViewMembership(private val location: LocationParams,
                         private val packageDetails: PackageParams?) : AnalyticsEvent("packages_view active package") {
        override fun getParameters() = mapOf(
                "Location" to location,
                "Package" to packageDetails
            )
    }

    data class AddNewCard(private val location: LocationParams,
                     private val packageDetails: PackageParams) : AnalyticsEvent("purchase_add new credit card") {
        /**
         * Both values are non-null, so the map is returned without filtering.
         */
        override fun getParameters() = mapOf(
                "Location" to location,
                "Package" to packageDetails
            )
    }

    /**
     * The three promo-code events carry only the package and no location, unlike the purchase
     * events above.
     */
    data class AddPromoCode(private val packageDetails: PackageParams) : AnalyticsEvent("purchase_add promo code") {
        override fun getParameters() = mapOf("Package" to packageDetails)
    }

    data class PromoAddSuccess(private val packageDetails: PackageParams) : AnalyticsEvent("promo code_success") {
        override fun getParameters() = mapOf("Package" to packageDetails)
    }

    data class PromoAddFailure(private val packageDetails: PackageParams) : AnalyticsEvent("promo code_failure") {
        override fun getParameters() = mapOf("Package" to packageDetails)
    }
}
