/*
 * Binds the home performance card. Each bind builds a fresh PerformanceViewModel from the state
 * and sets it on the binding with the card listener. It then fills the holder's nested adapter
 * with a session header row and a stats row when the state carries stats. Diffing treats any
 * PerformanceItem as the same card and compares state, flag and text for content; the share action
 * is not compared.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.account.items.SessionHeaderItem
import com.cyvator.account.items.SessionStatsItem
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.CardListener
import com.cyvator.home.cards.PerformanceViewModel

class PerformanceItem(
    private val data: HomeContract.HomeContent.PerformanceState,
    private val listener: CardListener,
    private val text: String?,
    private val flag: Boolean,
    private val shareClickAction: (PerformanceStatsDto, String) -> Unit
) : StatsItem<PerformanceViewHolder>() {
    override val layoutId: Int = R.layout.item_home_performance

    override fun createViewHolder(view: View): PerformanceViewHolder {
        return PerformanceViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: PerformanceViewHolder) {
        with(viewHolder.itemBinding) {
            val viewModel = PerformanceViewModel(this.root.context)
            viewModel.performance = data
            setItem(viewModel)
            setPresenter(listener)
            // With null stats the nested list is set to empty, which clears any rows left from an
            // earlier bind of this holder.
            val items = data.performanceStats?.let {
                listOf(
                    SessionHeaderItem(it, text, flag, shareClickAction),
                    SessionStatsItem(it))
            } ?: listOf()
            viewHolder.adapter.setItems(items, true)
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is PerformanceItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem) &&
                (newItem as PerformanceItem).data == data &&
                newItem.flag == flag &&
                newItem.text == text

    }
}
