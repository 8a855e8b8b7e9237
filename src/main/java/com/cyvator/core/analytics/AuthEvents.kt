/*
 * Defines analytics events for the authentication flow, nested in an interface that has no members
 * of its own. The flow covers welcome-screen taps, login, registration, waiver signing, password
 * reset and studio switching. Events without data are objects that pass only a name to
 * AnalyticsEvent. The rest are data classes whose getParameters returns the map from their public
 * buildParams, keyed by fixed strings such as "Location", "email" and "CTA". In this file only
 * SwitchStudio routes its map through filterNulls.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.LocationParams
import com.cyvator.core.analytics.mapping.PackageParams
import com.cyvator.core.switchmaps.filterNulls

interface AuthEvents {
    /**
     * These objects override nothing, so their parameters come from whatever AnalyticsEvent itself
     * provides.
     */
    object WelcomeLoginEvent : AnalyticsEvent("welcome_xpass login")

    object WelcomeContinueAsGuestEvent : AnalyticsEvent("welcome_continue as guest")

    object XpassChooseStudioEvent : AnalyticsEvent("xpass_choose_studio")

    /**
     * Carries only the entered email with no location, unlike the later tap events.
     */
    data class WelcomeNextTapEvent(private val email: String) : AnalyticsEvent("welcome_tap next") {

        override fun getParameters(): Any = buildParams()

        fun buildParams(): Map<String, String> {
            return mapOf(
                "email" to email,
            )
        }

    }

    data class LoginNextTapEvent(
        private val location: LocationParams,
        private val email: String): AnalyticsEvent("log in_tap sign in") {
        override fun getParameters(): Any = buildParams()

        /**
         * Neither value is nullable and no filterNulls is applied, so both keys are present in
         * every map built here.
         */
        fun buildParams(): Map<String, Any?> {
            return mapOf(
                "Location" to location,
                "email" to email,
            )
        }

    }

    data class RegisterNextTapEvent(
        private val location: LocationParams,
        private val email: String): AnalyticsEvent("create profile_tap next") {
        override fun getParameters(): Any = buildParams()

        fun buildParams(): Map<String, Any?> {
            return mapOf(
                "Location" to location,
                "email" to email,
            )
        }

    }

    data class SignWaiverFinishTapEvent(
        private val location: LocationParams,
        private val email: String): AnalyticsEvent("sign waiver_tap finish") {
        override fun getParameters(): Any = buildParams()

        fun buildParams(): Map<String, Any?> {
            return mapOf(
                "Location" to location,
                "email" to email,
            )
        }

    }

    data class Success(
        private val location: LocationParams,
        private val email: String,
        private val isSignIn: Boolean): AnalyticsEvent("authentication_success") {
        override fun getParameters(): Any = buildParams()

        /**
         * CTA is derived from isSignIn: true yields "sign in" and false yields "register". Failure
         * below builds the same map under a different event name.
         */
        fun buildParams(): Map<String, Any?> {
            return mapOf(
                "Location" to location,
                "email" to email,
                "CTA" to if (isSignIn) "sign in" else "register",
            )
        }
    }

    data class Failure(
        private val location: LocationParams,
        private val email: String,
        private val isSignIn: Boolean): AnalyticsEvent("authentication_failure") {
        override fun getParameters(): Any = buildParams()

        fun buildParams(): Map<String, Any?> {
            return mapOf(
                "Location" to location,
                "email" to email,
                "CTA" to if (isSignIn) "sign in" else "register",
            )
        }
    }

    data class SubmitForgotPassword(private val location: LocationParams): AnalyticsEvent("forgot pw_tap submit") {
        override fun getParameters(): Any = buildParams()

        /**
         * The return type is narrowed to Map<String, LocationParams> because location is the only
         * value. The two password-reset events below follow the same shape.
         */
        fun buildParams(): Map<String, LocationParams> {
            return mapOf(
                "Location" to location
            )
        }
    }

    data class PasswordResetSuccess(private val location: LocationParams): AnalyticsEvent("forgot pw_success") {
        override fun getParameters(): Any = buildParams()

        fun buildParams(): Map<String, LocationParams> {
            return mapOf(
                "Location" to location
            )
        }
    }

    data class PasswordResetFailure(private val location: LocationParams): AnalyticsEvent("forgot pw_failure") {
        override fun getParameters(): Any = buildParams()

        fun buildParams(): Map<String, LocationParams> {
            return mapOf(
                "Location" to location
            )
        }
    }

    /**
     * location and packageParams default to null, so SwitchStudio("home") builds a map whose two
     * values are both null before filterNulls runs.
     */
    data class SwitchStudio(
        private val referringScreen: String?,
        private val location: LocationParams? = null,
        private val packageParams: PackageParams? = null,
    ) : AnalyticsEvent("cross club_tap logout") {
        override fun getParameters(): Any = buildParams()

        /**
         * Unlike the other maps in this file, both values here are nullable, so filterNulls
         * decides what reaches the event.
         */
        fun buildParams(): Map<String, Any?> {
            return mapOf(
                "Location" to location,
                "Package" to packageParams,
            ).filterNulls()
        }
    }
}
