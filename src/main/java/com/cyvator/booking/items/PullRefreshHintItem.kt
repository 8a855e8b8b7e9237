/*
 * Displays the pull-to-refresh hint row, whose visibility follows showHint, which defaults to
 * true. Any two of these items match as the same row, and their content differs only when showHint
 * differs, for example true against false.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class PullRefreshHintItem(private val showHint: Boolean = true) : StatsItem<PullRefreshHintViewHolder>() {

    override val layoutId: Int
        get() = R.layout.item_pull_refresh_hint

    override fun createViewHolder(view: View): PullRefreshHintViewHolder =
        PullRefreshHintViewHolder(view)

    override fun bindViewHolder(viewHolder: PullRefreshHintViewHolder) {
        viewHolder.itemBinding.apply {
            setVisible(showHint)
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean = newItem is PullRefreshHintItem

    override fun isContentSame(newItem: StatsItem<*>): Boolean =
        newItem is PullRefreshHintItem && newItem.showHint == showHint
}
