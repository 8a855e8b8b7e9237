/*
 * Serializes one integer target to JSON under the key target.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class GoalUpdateRequest(
    @SerializedName("target") val target: Int
)
