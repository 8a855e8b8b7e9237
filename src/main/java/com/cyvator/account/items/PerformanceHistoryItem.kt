/*
 * Renders one compact performance history row by wrapping the session stats in a
 * SessionTitleViewModel for the binding. Every PerformanceHistoryItem counts as the same item, so
 * only equality of the stats decides whether the row is redrawn.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.account.summary.SessionTitleViewModel
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.cyclebar.R

class PerformanceHistoryItem(private val data: PerformanceStatsDto) :
    StatsItem<PerformanceHistoryViewHolder>() {

    override val layoutId = R.layout.item_performance_history_compact

    override fun createViewHolder(view: View) = PerformanceHistoryViewHolder(view)

    override fun bindViewHolder(viewHolder: PerformanceHistoryViewHolder) {
        with(viewHolder.itemBinding) {
            // A new view model is built from data on each bind.
            setInstructorItem(SessionTitleViewModel(data))
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is PerformanceHistoryItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem) && (newItem as PerformanceHistoryItem).data == data
    }
}
