/*
 * Shows one challenge milestone as a list row: it creates its view holder, binds the milestone
 * into the row's binding, and tells the diff whether a new item is the same row and has the same
 * content.
 */
package com.cyvator.home.items

import android.content.Context
import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.api.entities.ChallengeMilestone
import com.cyvator.cyclebar.R

class ChallengeBadgeItem(
    private val data: ChallengeMilestone,
    private val goal: Int
) : StatsItem<ChallengeBadgeViewHolder>() {

    override val layoutId: Int = R.layout.item_home_challenge_badge

    override fun createViewHolder(view: View): ChallengeBadgeViewHolder {
        return ChallengeBadgeViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: ChallengeBadgeViewHolder) {
        with(viewHolder.itemBinding) {
            // The milestone counts as reached when its goal is at or below the given goal. For
            // example, milestone 50 with goal 60 is selected and shows the prize image, while
            // milestone 70 shows the unachieved image.
            setSelected(data.goal <= goal)
            setTitle(if (data.goal <= goal) data.prizeImage else data.unachievedMilestoneImage)
            setSubtitle(getMilestoneUnitText(data.goal, root.context))
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is ChallengeBadgeItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem) && (newItem as ChallengeBadgeItem).data == data
    }

    /**
     * The goal both picks the plural form and fills the format argument.
     */
    private fun getMilestoneUnitText(goal: Int, context: Context) =
            context.resources.getQuantityString(R.plurals.challenge_milestone_unit, goal, goal)
}
