/*
 * Maps an API Goal to a cached UserGoal. A null id throws, a null unit becomes empty, and a null
 * or unknown period becomes WEEKLY.
 */
package com.cyvator.core.cache

import com.cyvator.api.entities.Goal

fun Goal.toUserGoal(): UserGoal {
    return UserGoal(
        goalId = id!!,
        target = target,
        progress = progress,
        unit = unit.orEmpty(),
        period = CacheDuration.Companion.fromValue(period.orEmpty()),
        userConfigurable = userConfigurable,
        targetMin = targetMin,
        targetMax = targetMax,
        startDate = startDate
    )
}
