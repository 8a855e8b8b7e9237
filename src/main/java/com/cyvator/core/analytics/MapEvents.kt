/*
 * Defines map and studio-detail events that each report one Location parameter under the same key,
 * so only the event name given to AnalyticsEvent tells them apart.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.LocationParams

interface MapEvents {
    data class MapViewStudioDetails(
        private val location: LocationParams
    ) : AnalyticsEvent("map_tap studio detail") {
        override fun getParameters() = mapOf(
                "Location" to location)
    }

    data class SignInTap(
        private val location: LocationParams
    ) : AnalyticsEvent("studio detail_tap sign in") {
        override fun getParameters() = mapOf(
                "Location" to location)
    }

    /**
     * This is the same single-entry map as the two events above, differing only in its event name.
     */
    data class ManageTap(
        private val location: LocationParams
    ) : AnalyticsEvent("studio detail_tap manage") {
        override fun getParameters() = mapOf(
                "Location" to location
            )
    }
}
