/*
 * Activity-screen analytics events; SetGoal reports its GoalParams object under "Goal", and
 * HistoryTap sends no parameters.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.GoalParams

interface ActivityEvents {

  object HistoryTap : AnalyticsEvent("activity_tap history")

  data class SetGoal(private val goal : GoalParams) : AnalyticsEvent("activity_tap set goal") {
    override fun getParameters(): Map<String, GoalParams> = mapOf("Goal" to goal)
  }
}
