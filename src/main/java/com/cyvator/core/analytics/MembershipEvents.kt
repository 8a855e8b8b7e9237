package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.LocationParams

/**
 * Namespace for membership-screen events; each one carries the location as its only parameter.
 */
interface MembershipEvents {

    /**
     * Fired when the user taps on 'view plans'
     */
    data class PlansTap(
            private val location: LocationParams
    ) : AnalyticsEvent("memberships_tap view plans") {
        override fun getParameters() = buildParams()

        /**
         * Uses the same "Location" key as the home events.
         */
        fun buildParams() = mapOf(
                "Location" to location
        )
    }

    /**
     * Fired when the user taps on 'history'
     */
    data class HistoryTap(
            private val location: LocationParams
    ) : AnalyticsEvent("memberships_tap history") {
        override fun getParameters() = buildParams()

        fun buildParams() = mapOf(
                "Location" to location
        )
    }
}
