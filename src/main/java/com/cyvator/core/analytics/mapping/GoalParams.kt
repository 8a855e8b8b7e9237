package com.cyvator.core.analytics.mapping

import com.google.gson.annotations.SerializedName

class GoalParams (
    @SerializedName("goalId") private val id: String,
    @SerializedName("goalTarget") private val goalTarget: Int
) {
    /**
     * Value equality on id and target. Keep it in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        // the usual first (and quick to check) cases: identical object, identical class
        when {
            this === other              -> return true
            other !is GoalParams -> return false
        }

        // other.someVal below is smart cast after the check above
        // compare nullable properties with sensible contracts?.equals (x == y) ?: (<else null check... null == null ?>)
        return id         == other.id           &&
                goalTarget == other.goalTarget
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // For example, the result is 31 * id.hashCode() + goalTarget.
        result = 31 * result + goalTarget
        return result
    }

    override fun toString(): String {
        return "GoalParams(id=$id, target=$goalTarget)"
    }
}
