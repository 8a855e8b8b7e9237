/*
 * Outcome of checking content access: available, or a plan must be bought.
 */
package com.cyvator.core.video.entities

sealed class PlanAccessState {
    object Available : PlanAccessState()
    data class NeedSubscription(val plan: PlanDto, val isGuest: Boolean = false) : PlanAccessState()
}
