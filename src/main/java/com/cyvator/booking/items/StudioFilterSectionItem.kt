/*
 * Shows a section title in the studio filter list. The title is the row's only data, so it serves
 * as identity, and content counts as the same whenever the titles match.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class StudioFilterSectionItem(
    private val title: String
) : StatsItem<StudioFilterSectionViewHolder>() {

    override val layoutId = R.layout.item_studio_filter_section

    override fun createViewHolder(view: View) = StudioFilterSectionViewHolder(view)

    override fun bindViewHolder(viewHolder: StudioFilterSectionViewHolder) {
        viewHolder.itemBinding.setText(title)
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is StudioFilterSectionItem && newItem.title == title
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem)
    }
}
