/*
 * Shows a session's stats as a nested grid. Each bind maps sessionStats.stats into
 * SessionStatsValueItems, hands them to the holder's child adapter and sets the grid's column
 * count from an integer resource. The column count also decides which cells get large text, so the
 * list and the grid must use the same value.
 */
package com.cyvator.account.items

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.cyclebar.R

class SessionStatsItem(
    private val sessionStats: PerformanceStatsDto,
    private val compact: Boolean = false
) : StatsItem<SessionStatsViewHolder>() {

    override val layoutId = R.layout.item_session_stats

    override fun createViewHolder(view: View) = SessionStatsViewHolder(view)

    override fun bindViewHolder(viewHolder: SessionStatsViewHolder) {
        with(viewHolder.itemView) {
            // The span count comes from resources, so it can differ between device configurations.
            val spanCount = resources.getInteger(R.integer.session_stats_span_count)
            // With two columns, cells after the first row get small text; otherwise every
            // cell outside the first column does.
            viewHolder.childAdapter.apply {
                setItems(sessionStats.stats.mapIndexed { index, stat ->
                    val smallText = if (spanCount == 2) {
                        // With three columns, indices 0 and 3 keep large text while 1, 2, 4 and 5
                        // get small text. With two columns, only 0 and 1 keep large text.
                        index >= 2
                    } else {
                        index % 3 != 0
                    }
                    SessionStatsValueItem(
                        stat,
                        sessionStats.hasSubscribedToLeaderBoard,
                        !smallText,
                        compact
                    )
                }, animate = true)
            }
            (viewHolder.itemBinding.sessionStatsRecyclerView.layoutManager as? GridLayoutManager)?.apply {
                // The holder starts the grid with three columns, so the count is reset on each
                // bind. A layout manager of any other type is left untouched.
                setSpanCount(spanCount)
            }
            viewHolder.itemBinding.executePendingBindings()
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        // compact is part of identity, so switching it makes a new item rather than an updated
        // one.
        return newItem is SessionStatsItem && newItem.compact == compact
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return if (newItem is SessionStatsItem) {
            newItem.sessionStats == sessionStats && newItem.compact == compact
        } else {
            false
        }
    }

}
