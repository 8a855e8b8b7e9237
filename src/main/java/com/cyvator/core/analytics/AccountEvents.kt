/*
 * Account-screen analytics events, grouped in an interface used only as a namespace. Each one
 * fixes its event name; the data classes also override getParameters to return a one-entry map
 * built from their constructor value, while the objects keep the base null.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.LocationParams

interface AccountEvents {

  data class LeaderboardUpdate(private val optIn : Boolean) : AnalyticsEvent("account_update leaderboard") {
    /**
     * The boolean is sent as text, so LeaderboardUpdate(true) yields "opt-in" mapped to "true".
     */
    override fun getParameters(): Map<String, String> = mapOf("opt-in" to optIn.toString())
  }

  data class EnableNotification(private val notificationType : String) : AnalyticsEvent("account_enable notification") {
    override fun getParameters(): Map<String, String> = mapOf("notification type" to notificationType)
  }

  data class LogoutTap(private val location : LocationParams) : AnalyticsEvent("account_tap logout") {
    /**
     * The map value is the LocationParams object itself, not a string as in the events above.
     */
    override fun getParameters(): Map<String, LocationParams> = mapOf("Location" to location)
  }

  data class StudioNameTap(private val location : LocationParams) : AnalyticsEvent("account_tap studio") {
    override fun getParameters(): Map<String, LocationParams> = mapOf("Location" to location)
  }

  object ConnectTap : AnalyticsEvent("account_tap connect")

  object RestorePurchaseTap : AnalyticsEvent("account_restore purchase")

  object PerformanceStatsTap : AnalyticsEvent("account_tap performance stats")

  object BuyMembershipTap : AnalyticsEvent("account_tap buy membership")

  object MembershipsTap : AnalyticsEvent("account_tap memberships")

  object RewardsTap : AnalyticsEvent("account_tap rewards")

  object ShareAppTap : AnalyticsEvent("account_tap share app")
}
