/*
 * Defines two analytics events for adding a new credit card, one for success and one for failure,
 * nested in an interface that has no members of its own. Each holds a location, an optional
 * package and a referring screen. Its getParameters returns the map built by buildParams.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.LocationParams
import com.cyvator.core.analytics.mapping.PackageParams
import com.cyvator.core.switchmaps.filterNulls

interface AddCardEvents {

    data class AddNewCardSuccess(
        private val location: LocationParams,
        private val packageDetails: PackageParams?,
        private val referringScreen: String,
    ) : AnalyticsEvent("add new credit card_success") {
        override fun getParameters(): Any = buildParams()

        /**
         * The map is passed through filterNulls, so how a null packageDetails is handled lies in
         * that helper. Failure below builds the identical map and differs only in its event name.
         */
        fun buildParams(): Map<String, Any?> {
            return mapOf(
                    "Location" to location,
                    "Package" to packageDetails,
                    "referring screen" to referringScreen,
                ).filterNulls()
        }
    }

    data class AddNewCardFailure(
        private val location: LocationParams,
        private val packageDetails: PackageParams?,
        private val referringScreen: String,
    ) : AnalyticsEvent("add new credit card_failure") {
        override fun getParameters(): Any = buildParams()

        fun buildParams(): Map<String, Any?> {
            return mapOf(
                    "Location" to location,
                    "Package" to packageDetails,
                    "referring screen" to referringScreen,
                ).filterNulls()
        }
    }

}
