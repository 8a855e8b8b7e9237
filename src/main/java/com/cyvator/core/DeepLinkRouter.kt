/*
 * Routes a launch Intent to a splash-graph destination. A non-empty deep_link extra wins and maps
 * known names to screens. Otherwise a booking-reminder type goes home, and otherwise a VIEW intent
 * carrying data opens the video splash. Separate helpers detect logbook-result and xpass-login
 * URIs by substring and read their query parameters.
 */
package com.cyvator.core

import android.content.Intent
import androidx.navigation.NavController
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.core.profile.entities.LogbookDeeplinkParams
import com.cyvator.splash.SplashDirections

class DeepLinkRouter(private val navController: NavController) {

    fun handleIntent(intent: Intent?) {
        intent?.let { routeIntent(it) }
    }

    private fun routeIntent(intent: Intent) {
        val type = intent.getIntExtra("type", 0)
        val nudge = intent.dataString
        val deepLink = intent.getStringExtra("deep_link")

        // Branch order sets precedence: deep_link first, then the type extra, then the intent
        // data.
        val navAction = when {
            !deepLink.isNullOrEmpty() -> {
                // Navigates directly and yields null, so the final navigate call does not fire a
                // second time.
                navigateToDeepLink(deepLink)
                null
            }
            // Zero is the getIntExtra default, meaning no type extra. Reminder types other than
            // the three listed produce no navigation.
            type != 0 -> when {
                ReminderSetting.fromValue(type) == ReminderSetting.BOOKING_REMINDER_1_HOUR ||
                        ReminderSetting.fromValue(type) == ReminderSetting.BOOKING_REMINDER_24_HOUR ||
                        ReminderSetting.fromValue(type) == ReminderSetting.BOOKING_REMINDER_CHECKIN ->
                    SplashDirections.displayHome()

                else -> null
            }
            !nudge.isNullOrEmpty() && Intent.ACTION_VIEW == intent.action -> SplashDirections.displayVodSplash()

            else -> null
        }

        navAction?.let { navController.navigate(navAction) }
    }

    fun isLogbookResult(intent: Intent): Boolean {
        val dataString = intent.dataString
        // Matches the text anywhere in the URI, not only in the path.
        return !dataString.isNullOrEmpty() && dataString.contains("logbook_result")
    }

    fun isXpassLogin(intent: Intent): Boolean {
        val dataString = intent.dataString
        return !dataString.isNullOrEmpty() && dataString.contains("xpass/login")
    }

    fun parseLogbookParams(intent: Intent): LogbookDeeplinkParams {
        return LogbookDeeplinkParams(
                success = intent.data?.getBooleanQueryParameter("success", false),
                error = intent.data?.getQueryParameter("error")
        )
    }

    fun parseXpassParams(intent: Intent): XpassDeepLinkParams {
        return XpassDeepLinkParams(
                accessToken = intent.data?.getQueryParameter("accessToken") ?: ""
        )
    }

    private fun navigateToDeepLink(deepLink: String) {
        // Unknown names fall back to home, the same target as "me".
        val navTarget = when(deepLink) {
            "activity" -> SplashDirections.displayFlowOne()
            "classes" -> SplashDirections.displayFlowTwo()
            "schedule" -> SplashDirections.displayFlowThree()
            "go" -> SplashDirections.displayFlowFour()
            "me" -> SplashDirections.displayHome()
            "settings_buy_memberships" -> SplashDirections.displayPackages()
            else -> SplashDirections.displayHome()
        }
        navController.navigate(navTarget)
    }
}
