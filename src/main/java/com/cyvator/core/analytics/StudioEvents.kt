/*
 * Defines the studio-selection event, which records the chosen location and which button was
 * tapped.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.LocationParams

interface StudioEvents {
    data class StudioSelected(
        private val location: LocationParams,
        private val isSignIn: Boolean
    ) : AnalyticsEvent("select studio_tap studio") {

        /**
         * CTA maps isSignIn to text, so true gives "sign in" and false gives "register".
         */
        override fun getParameters() = mapOf(
                "Location" to location,
                "CTA" to if (isSignIn) "sign in" else "register"
            )
    }
}
