/*
 * Passes a goal list through unchanged but throws IllegalStateException when it is empty, turning
 * emptiness into an error.
 */
package com.cyvator.logic.auth2

import com.cyvator.core.cache.UserGoal
import io.reactivex.functions.Function

internal object NonEmptyGoalsCheck : Function<List<UserGoal>, List<UserGoal>> {

  override fun apply(input: List<UserGoal>): List<UserGoal> {
    if (input.isEmpty())
      throw IllegalStateException("Stale data present")
    else
      return input
  }

}
