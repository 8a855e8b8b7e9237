/*
 * Shows one active-credits row and reports a tap on it to its owner by position. The adapter makes
 * an ActiveCreditsViewHolder through createViewHolder. bindViewHolder then writes the position,
 * and this item as click listener, into the row's binding. onClick passes the stored position to
 * clickAction.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ItemHomeActiveCreditsBinding

class ActiveCreditsItem(
    private val position: Int,private val clickAction: (position: Int) -> Unit,

    ) : StatsItem<StatsViewHolder>(), View.OnClickListener {
    override fun createViewHolder(view: View): StatsViewHolder {
        return newViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: StatsViewHolder) {
        // Expects the holder made by createViewHolder; any other StatsViewHolder fails the cast.
        bind(viewHolder as ActiveCreditsViewHolder)
    }

    override val layoutId: Int get() {
        return R.layout.item_home_active_credits
    }

    fun newViewHolder(view: View): ActiveCreditsViewHolder {
        return ActiveCreditsViewHolder(
            view
        )
    }

    fun bind(viewHolder: ActiveCreditsViewHolder) {
        val binding: ItemHomeActiveCreditsBinding = viewHolder.itemBinding
        binding.position=position
        binding.listener=this
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is ActiveCreditsItem &&
                newItem.position==position

    }

    /**
     * Content equality reduces to the position check, so two items at one position count as
     * unchanged even when their clickAction differs.
     */
    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem)
    }

    override fun onClick(view: View?) {
        clickAction(position)
    }
}
