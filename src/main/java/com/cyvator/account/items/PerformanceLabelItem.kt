/*
 * Renders a single text label in the performance history list. Every label counts as the same
 * item, and only its text decides whether it changed.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class PerformanceLabelItem(private val text: String) :
    StatsItem<PerformanceLabelViewHolder>() {

    override val layoutId = R.layout.item_performance_history_label

    override fun createViewHolder(view: View) = PerformanceLabelViewHolder(view)

    override fun bindViewHolder(viewHolder: PerformanceLabelViewHolder) {
        with(viewHolder.itemBinding) {
            // The labelled this reads the item's text, not any text member of the binding in scope
            // inside with.
            setText(this@PerformanceLabelItem.text)
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is PerformanceLabelItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem) && (newItem as PerformanceLabelItem).text == text
    }
}
