/*
 * Shows a date header built from a string that is already formatted, with its view holder nested
 * inside the item. It defines no isSameItem or isContentSame of its own, so comparisons use
 * whatever StatsItem provides.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemScheduleDateBinding
import com.cyvator.cyclebar.R
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ScheduleDateItem(
    private val dateString: String
) : StatsItem<ScheduleDateItem.ScheduleDateViewHolder>() {
    override val layoutId: Int
        get() = R.layout.item_schedule_date

    override fun createViewHolder(view: View): ScheduleDateViewHolder =
        ScheduleDateViewHolder(view)

    override fun bindViewHolder(viewHolder: ScheduleDateViewHolder) {
        viewHolder.itemBinding.apply {
            date = dateString
            // Applies the new date to the views at once rather than waiting for the next frame.
            executePendingBindings()
        }
    }

    class ScheduleDateViewHolder(view: View) : StatsViewHolder(view) {
        val itemBinding: ItemScheduleDateBinding by ViewHolderBindingDelegate(view)
    }
}
