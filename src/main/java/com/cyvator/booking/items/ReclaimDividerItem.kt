/*
 * Draws a divider row whose divider height comes from dividerSize and whose root height can be
 * forced through fixedHeight. Because isSameItem already compares both values, isContentSame
 * simply reuses it.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class ReclaimDividerItem(
    private val dividerSize: Int,
    private val fixedHeight: Float? = null
) : StatsItem<ReclaimDividerViewHolder>() {

    override val layoutId: Int
        get() = R.layout.item_reclaim_divider

    override fun createViewHolder(view: View): ReclaimDividerViewHolder =
        ReclaimDividerViewHolder(view)

    override fun bindViewHolder(viewHolder: ReclaimDividerViewHolder) {
        viewHolder.itemBinding.apply {
            setDividerHeight(dividerSize)
            // Overrides the layout height of the root view when a fixed height is given
            fixedHeight?.let {
                val view = root
                // Assigning the params back to the view is what makes the new height take effect.
                val layoutParams = view.layoutParams
                // toInt truncates toward zero, so a fixedHeight of 12.9f sets a height of 12.
                layoutParams.height = it.toInt()
                view.layoutParams = layoutParams
            }
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean =
        newItem is ReclaimDividerItem && newItem.dividerSize == dividerSize
                && newItem.fixedHeight == fixedHeight

    override fun isContentSame(newItem: StatsItem<*>): Boolean = isSameItem(newItem)
}
