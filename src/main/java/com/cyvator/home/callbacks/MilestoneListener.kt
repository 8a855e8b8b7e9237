/*
 * Position callbacks plus progress, given with a period, and milestone reached events.
 */
package com.cyvator.home.callbacks

import com.cyvator.core.home.entities.Milestone

interface MilestoneListener : ItemListener {
    fun onProgressUpdated(progress: Int, period: Int)
    fun onMilestoneReached(milestone: Milestone)
}
