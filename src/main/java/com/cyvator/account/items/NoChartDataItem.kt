/*
 * Placeholder list entry for missing chart data, inflated from item_no_chart_data; each bind
 * pushes its hasData flag into the binding's locked state.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class NoChartDataItem(private val hasData: Boolean = false) : StatsItem<NoChartDataViewHolder>() {
    override val layoutId = R.layout.item_no_chart_data

    override fun createViewHolder(view: View) = NoChartDataViewHolder(view)

    override fun bindViewHolder(viewHolder: NoChartDataViewHolder) {
        viewHolder.itemBinding.setLocked(hasData)
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is NoChartDataItem

    /**
     * Content differs only when hasData differs.
     */
    override fun isContentSame(newItem: StatsItem<*>) = newItem is NoChartDataItem && newItem.hasData == hasData
}
