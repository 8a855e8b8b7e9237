/*
 * Shows a time-period label by writing timePeriod into the binding of
 * SessionClassTimingViewHolder. Identity and content both rest on the timePeriod string, so an
 * item holding "A" matches another "A" but not "B".
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class TimePeriodItem(
    val timePeriod: String
) : StatsItem<SessionClassTimingViewHolder>() {
    override val layoutId: Int
        get() = R.layout.item_session_class_timing

    override fun createViewHolder(view: View): SessionClassTimingViewHolder =
        SessionClassTimingViewHolder(view)

    override fun bindViewHolder(viewHolder: SessionClassTimingViewHolder) {
        viewHolder.itemBinding.apply {
            timing = timePeriod
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean =
        newItem is TimePeriodItem && newItem.timePeriod == timePeriod

    override fun isContentSame(newItem: StatsItem<*>): Boolean =
        isSameItem(newItem)
}
