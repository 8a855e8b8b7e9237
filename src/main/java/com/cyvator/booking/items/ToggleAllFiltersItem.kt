/*
 * Shows a show-more toggle for one filter kind as a list row. Its expanded state follows
 * isChecked, and a tap reports the kind to the click handler.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.booking.entities.FilterKind
import com.cyvator.cyclebar.R

class ToggleAllFiltersItem(
    private val filterCategory: FilterKind,
    private val isChecked: Boolean,
    private val clickHandler: (FilterKind) -> Unit
) : StatsItem<ToggleAllFiltersViewHolder>(), View.OnClickListener {

    override val layoutId: Int
        get() = R.layout.item_toggle_all_filters

    override fun createViewHolder(view: View): ToggleAllFiltersViewHolder {
        return ToggleAllFiltersViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: ToggleAllFiltersViewHolder) {
        val binding = viewHolder.itemBinding
        binding.setClickListener(this)
        // isChecked drives the expanded variable of the show-more binding.
        binding.setExpanded(isChecked)
    }

    override fun onClick(v: View) {
        clickHandler(this.filterCategory)
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        // Rows are matched by filter kind, so flipping isChecked on the same kind counts as a
        // content change.
        return newItem is ToggleAllFiltersItem && newItem.filterCategory == this.filterCategory
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem) && (newItem as ToggleAllFiltersItem).isChecked == this.isChecked
    }
}
