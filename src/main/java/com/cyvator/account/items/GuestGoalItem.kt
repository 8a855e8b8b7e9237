package com.cyvator.account.items

import android.view.View
import com.b.a.a_2
import com.cyvator.cyclebar.R

/**
 * Row with a static layout; any two instances count as the same item with the same content.
 */
class GuestGoalItem: a_2<GuestGoalViewHolder>() {

    override fun a(): Int = R.layout.item_guest_goal

    override fun a(view: View): GuestGoalViewHolder {
        return GuestGoalViewHolder(view)
    }

    override fun a(viewHolder: GuestGoalViewHolder) {
        // Static layout, nothing to bind
    }

    override fun a(newItem: a_2<*>): Boolean {
        return newItem is GuestGoalItem
    }

    override fun b(newItem: a_2<*>): Boolean {
        return newItem is GuestGoalItem
    }
}
