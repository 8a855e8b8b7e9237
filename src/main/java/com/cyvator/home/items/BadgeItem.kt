/*
 * Builds one milestone badge cell. Binding sets the cell to a fixed column width, marks it
 * complete or not, and fills the description and badge text from the milestone through helper
 * extensions. Taps go to the listener with the milestone. Any two badges count as the same row,
 * and only an equal milestone makes them equal in content.
 */
package com.cyvator.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.core.home.entities.Milestone
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.MilestoneListener
import com.cyvator.home.stats.getBadge
import com.cyvator.home.stats.getDescriptionText

internal class BadgeItem(private val milestone: Milestone, private val columnWidth: Int, private val listener: MilestoneListener) : StatsItem<StatsViewHolder>() {

    override val layoutId: Int = R.layout.item_home_badge

    override fun createViewHolder(view: View): StatsViewHolder = BadgeViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) {
        holder as BadgeViewHolder

        holder.itemBinding.apply {
            // The cast requires the container's layout params to be RecyclerView.LayoutParams.
            // Writing columnWidth gives every badge the same width, for example 300 pixels for
            // each cell.
            container.layoutParams.apply { (this as RecyclerView.LayoutParams).width = columnWidth }

            setIsComplete(milestone.isComplete)
            setDescription(milestone.getDescriptionText(root.context))
            setMilestoneText(milestone.getBadge(root.context))
            container.setOnClickListener { listener.onMilestoneReached(milestone) }
            executePendingBindings() // the badge has its picture and text before its row measures it
        }
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is BadgeItem

    /**
     * Only milestone is compared, so an item that differs just in columnWidth or listener is
     * treated as unchanged.
     */
    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem) && (newItem as BadgeItem).milestone == milestone

}
