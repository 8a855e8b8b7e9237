package com.cyvator.core.cache

import com.cyvator.api.entities.Goal

/**
 * An unrecognised period string becomes WEEKLY through CacheDuration.fromValue instead of failing.
 */
fun Goal.toUserGoal(): UserGoal {
    return UserGoal(
        id = id,
        target = target,
        progress = progress,
        unit = unit,
        period = CacheDuration.Companion.fromValue(period),
        userConfigurable = userConfigurable,
        targetMin = targetMin,
        targetMax = targetMax,
        startDate = startDate
    )
}
