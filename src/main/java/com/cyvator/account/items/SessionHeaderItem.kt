/*
 * Renders a session header showing the class name, time and a highlight state, with a share
 * button. A tap on share passes the session stats and this item's title to the share action. The
 * stats form the item's identity, so a header with different stats is a new item.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.cyclebar.R

class SessionHeaderItem(
    private val sessionStats: PerformanceStatsDto,
    private val title: String?,
    private val highlighted: Boolean,
    private val shareClickAction: (PerformanceStatsDto, String) -> Unit
) : StatsItem<SessionHeaderViewHolder>() {

    override val layoutId = R.layout.item_session_header

    override fun createViewHolder(view: View) = SessionHeaderViewHolder(view)

    override fun bindViewHolder(viewHolder: SessionHeaderViewHolder) {
        with(viewHolder.itemBinding) {
            // A null className falls back to the placeholder string. This sets the binding's
            // title; the item's own title goes only to the share action.
            title = sessionStats.className
                ?: viewHolder.itemView.context.getString(R.string.class_title_placeholder)
            subtitle = sessionStats.time ?: ""
            highlighted = this@SessionHeaderItem.highlighted
            shareButton.setOnClickListener {
                // A null item title is passed to the share action as an empty string.
                shareClickAction(sessionStats, this@SessionHeaderItem.title ?: "")
            }
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        // The title is compared in neither method, so a change in only the title is not seen.
        return newItem is SessionHeaderItem && newItem.sessionStats == sessionStats
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return if (newItem is SessionHeaderItem) {
            newItem.sessionStats == sessionStats && newItem.highlighted == highlighted
        } else {
            false
        }
    }
}
