/*
 * Shows a filter section heading text as a list row.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class FilterTitleItem(private val data: String) : StatsItem<FilterTitleViewHolder>() {

		// StatsItem
		override val layoutId: Int = R.layout.item_filter_title

		override fun createViewHolder(view: View): FilterTitleViewHolder {
			return FilterTitleViewHolder(view)
		}

		override fun bindViewHolder(viewHolder: FilterTitleViewHolder) {
			viewHolder.itemBinding.apply {
				title = this@FilterTitleItem.data
			}
		}

		override fun isSameItem(newItem: StatsItem<*>): Boolean {
			// Any two title rows count as the same item, so a changed heading shows up only
			// through isContentSame.
			return (newItem is FilterTitleItem)
		}

		override fun isContentSame(newItem: StatsItem<*>): Boolean {
			return isSameItem(newItem) && ((newItem as FilterTitleItem).data == data)
		}
	}
