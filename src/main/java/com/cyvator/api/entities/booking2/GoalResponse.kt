/*
 * Wraps an optional Goal read from JSON under the "goal" key.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Goal

data class GoalResponse(
    @SerializedName("goal")
    val goal: Goal?
)
