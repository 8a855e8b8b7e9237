/*
 * Unwraps the goal from a GoalResponse and throws NullPointerException when the response carries
 * no goal.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.entities.Goal
import com.cyvator.api.entities.booking2.GoalResponse
import io.reactivex.functions.Function

internal object GoalDtoMapper : Function<GoalResponse, Goal> {

  override fun apply(input: GoalResponse): Goal = input.goal!!

}
