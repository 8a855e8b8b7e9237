/*
 * Converts one API goal with toUserGoal and wraps it in a one-element list of cached UserGoal
 * values.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.entities.Goal
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.cache.toUserGoal
import io.reactivex.functions.Function

internal object GoalToUserGoals : Function<Goal, List<UserGoal>> {
  override fun apply(input: Goal): List<UserGoal> {
    return listOf(input.toUserGoal())
  }

}
