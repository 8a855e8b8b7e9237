package com.cyvator.xpass.managers

import android.content.Context
import com.cyvator.xpass.models.common.AnalyticsEvent

/**
 * Reports pass events for the identified user. Events go to the crash log as breadcrumbs, tagged
 * with the user that [identify] stored in the [preferenceStore].
 */
class AnalyticsManager(
    private val context: Context,
    private val preferenceStore: PreferenceStore
) {

    fun identify(userId: String) {
        preferenceStore.analyticsUserId = userId
    }

    fun track(event: AnalyticsEvent) {
        val user = preferenceStore.analyticsUserId ?: "anonymous"
        CrashLogger.log("event: ${event.eventName} user: $user app: ${context.packageName}")
    }
}
