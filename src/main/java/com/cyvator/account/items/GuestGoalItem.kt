/*
 * A list row with a fixed layout and no data: the holder is created, but nothing is bound to it.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class GuestGoalItem: StatsItem<GuestGoalViewHolder>() {

    override val layoutId: Int = R.layout.item_guest_goal

    override fun createViewHolder(view: View): GuestGoalViewHolder {
        return GuestGoalViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: GuestGoalViewHolder) {
        // Static layout, nothing to bind
    }

    /**
     * Any two GuestGoalItem instances count as the same row with the same content, because none of
     * them carries data.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is GuestGoalItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is GuestGoalItem
    }
}
