/*
 * Renders a show more or show less toggle for the list section with the given id. A tap reports
 * the id and the current expanded state to the toggle action, which decides what to change.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class ShowMoreItem(
    private val id: String,
    private val expanded: Boolean,
    private val toggleAction: (String, Boolean) -> Unit
) : StatsItem<ShowMoreViewHolder>() {

    override val layoutId = R.layout.item_show_more

    override fun createViewHolder(view: View) = ShowMoreViewHolder(view)

    override fun bindViewHolder(viewHolder: ShowMoreViewHolder) {
        with(viewHolder.itemBinding) {
            this.expanded = this@ShowMoreItem.expanded

            showMoreView.setOnClickListener {
                // The handler gets the expanded state as it was at bind time, not the toggled one.
                toggleAction.invoke(id, this@ShowMoreItem.expanded)
            }
        }
    }

    /**
     * Identity is the id, while content is the expanded flag alone.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is ShowMoreItem && newItem.id == this.id

    override fun isContentSame(newItem: StatsItem<*>) = newItem is ShowMoreItem && newItem.expanded == this.expanded
}
