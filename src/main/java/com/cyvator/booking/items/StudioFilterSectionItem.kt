package com.cyvator.booking.items

import android.view.View
import com.b.a.a_2
import com.cyvator.cyclebar.R

class StudioFilterSectionItem(
    private val title: String
) : a_2<StudioFilterSectionViewHolder>() {

    override fun a() = R.layout.item_studio_filter_section

    override fun a(view: View) = StudioFilterSectionViewHolder(view)

    /**
     * Only the title is bound, and there are no click handlers.
     */
    override fun a(viewHolder: StudioFilterSectionViewHolder) {
        viewHolder.itemBinding.text = title
    }

    override fun a(newItem: a_2<*>): Boolean {
        // Sections with equal titles are treated as the same entry.
        return newItem is StudioFilterSectionItem && newItem.title == title
    }

    override fun b(newItem: a_2<*>): Boolean {
        return a(newItem)
    }
}
