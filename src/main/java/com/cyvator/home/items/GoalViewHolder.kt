/*
 * Exposes the goal card's binding, taken from the item view through ViewHolderBindingDelegate, for
 * GoalItemModel.populate.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.HomeCardBinding as ItemHomeGoalBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class GoalViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomeGoalBinding>(view)
    val itemBinding by binding
}
