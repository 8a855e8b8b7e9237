/*
 * Defines the analytics events fired from the home screen, each passing a fixed "home_"-prefixed
 * name to AnalyticsEvent. Events without data are singleton objects. Events with data are data
 * classes whose getParameters returns a map keyed by display labels and built from their private
 * constructor properties. LocationParams and GoalParams values go into the map as they are, with
 * no conversion here.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.GoalParams
import com.cyvator.core.analytics.mapping.LocationParams

interface HomeEvents {
    /**
     * Fired when the user taps on 'find a studio'
     */
    object FindStudioEvent : AnalyticsEvent("home_tap find studio")

    /**
     * Fired when the user taps on 'view classes'
     */
    data class ViewClasses(
            private val location: LocationParams
    ) : AnalyticsEvent("home_tap view classes") {
        /**
         * Delegates to the public buildParams, so the same map can be built without calling the
         * override.
         */
        override fun getParameters() = buildParams()

        fun buildParams() = mapOf(
                "Location" to location
        )
    }

    data class GoalSet(
            private val goal: GoalParams
    ) : AnalyticsEvent("home_set goal") {
        override fun getParameters() = buildParams()

        fun buildParams() = mapOf(
                "Goal" to goal
        )
    }

    /**
     * Carries no parameters, so one shared object serves every firing.
     */
    object ViewPerformanceEvent : AnalyticsEvent("home_tap view performance")

    /**
     * Fired when the first page of a home module (card) comes into view
     */
    data class ModuleViewed(
            private val moduleId: Int,
            private val itemId: String
    ) : AnalyticsEvent("home_view module") {
        /**
         * Builds its map inline instead of through buildParams; the Int moduleId and String itemId
         * keep their types in the map.
         */
        override fun getParameters() = mapOf(
                "Module" to moduleId,
                "Item" to itemId
        )
    }

    data class BuyPackage(
            private val creditsAvailable: Int
    ) : AnalyticsEvent("home_tap buy package") {
        override fun getParameters() = buildParams()

        /**
         * The key here is camelCase, unlike the capitalised keys of the other events.
         */
        fun buildParams() = mapOf(
                "creditsAvailable" to creditsAvailable
        )
    }

    data class BecomeMember(
            private val location: LocationParams
    ) : AnalyticsEvent("home_tap become a member") {
        override fun getParameters() = buildParams()

        fun buildParams() = mapOf(
                "Location" to location
        )
    }

}
