/*
 * Defines favorite-toggle analytics events for studios, instructors and classes. Each event picks
 * its name from isNowFavorite, so adding and removing use the same two names across all three
 * types. The favorited target is told apart only by the "element favorited" value in the parameter
 * map, plus a type-specific object key.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.ClassParams
import com.cyvator.core.analytics.mapping.InstructorParams
import com.cyvator.core.analytics.mapping.LocationParams

/**
 * A plain interface used to group the nested events; unlike the schedule and class-detail groups,
 * it is not sealed.
 */
interface FavoriteEvents {
    /**
    Favorite studio
     */
    data class FavoriteStudioToggle(val location: LocationParams, val referringScreen: String, val isNowFavorite: Boolean)
        : AnalyticsEvent(if (isNowFavorite) "favorite_tap to add favorite" else "favorite_tap to remove favorite") {
        /**
         * The event name is fixed at construction from isNowFavorite: true gives the add name and
         * false gives the remove name. getParameters then delegates to toMap.
         */
        override fun getParameters() = toMap()

        /**
         * For example, a studio favorite reports "element favorited" as "studio" and puts the
         * location params under "Location".
         */
        fun toMap(): Map<String, Any> {
            return mapOf(
                "referring screen" to referringScreen,
                "element favorited" to "studio",
                "Location" to location
            )
        }
    }

    /**
    Favorite instructor
     */
    data class FavoriteInstructorToggle(val instructor: InstructorParams, val referringScreen: String, val isNowFavorite: Boolean)
        : AnalyticsEvent(if (isNowFavorite) "favorite_tap to add favorite" else "favorite_tap to remove favorite") {
        /**
         * Same naming rule as the studio toggle, driven by isNowFavorite.
         */
        override fun getParameters() = toMap()

        /**
         * Keys match the studio variant except the last, so "referring screen" and "element
         * favorited" line up across every favorite type.
         */
        fun toMap(): Map<String, Any> {
            return mapOf(
                "referring screen" to referringScreen,
                "element favorited" to "instructor",
                "Instructor" to instructor
            )
        }
    }

    /**
    Favorite class
     */
    data class FavoriteClassToggle(val classDetails: ClassParams, val referringScreen: String, val isNowFavorite: Boolean)
        : AnalyticsEvent(if (isNowFavorite) "favorite_tap to add favorite" else "favorite_tap to remove favorite") {
        /**
         * Same add/remove naming as the other two toggles.
         */
        override fun getParameters() = toMap()

        /**
         * Here "element favorited" is the literal "class", and the class params go under "Class".
         */
        fun toMap(): Map<String, Any> {
            return mapOf(
                "referring screen" to referringScreen,
                "element favorited" to "class",
                "Class" to classDetails
            )
        }
    }
}
