/*
 * Renders a schedule preview row that forwards any click to the handler lambda, with the item
 * itself set as the binding's onClick listener. Any two preview items are treated as the same row
 * with equal content, even when their handlers differ.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class SchedulePreviewItem(
    private val handler: () -> Unit
) : StatsItem<SchedulePreviewViewHolder>(), View.OnClickListener {

    override val layoutId: Int
        get() = R.layout.item_schedule_preview

    override fun createViewHolder(view: View): SchedulePreviewViewHolder =
        SchedulePreviewViewHolder(view)

    override fun bindViewHolder(viewHolder: SchedulePreviewViewHolder) {
        viewHolder.itemBinding.apply {
            onClick = this@SchedulePreviewItem
        }
    }

    override fun onClick(view: View?) {
        handler()
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean = newItem is SchedulePreviewItem

    override fun isContentSame(newItem: StatsItem<*>): Boolean =
        isSameItem(newItem)
}
