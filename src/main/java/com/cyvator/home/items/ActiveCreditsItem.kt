package com.cyvator.home.items

import android.view.View
import com.b.a.a_2
import com.b.a.b_2
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ItemHomeActiveCreditsBinding

/**
 * Clicks report the position captured at construction, not a position read from the holder later.
 */
class ActiveCreditsItem(
    private val position: Int,private val clickAction: (position: Int) -> Unit,

    ) : a_2(), View.OnClickListener {
    override fun a(view: View): b_2 {
        return newViewHolder(view)
    }

    override fun a(viewHolder: b_2) {
        bind(viewHolder as ActiveCreditsViewHolder)
    }

    override fun a(): Int {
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
        // Assigning this item as the listener sends clicks on the layout to onClick below.
        binding.listener=this
    }

    /**
     * Items with the same position count as the same item.
     */
    override fun a(newItem: a_2): Boolean {
        return newItem is ActiveCreditsItem &&
                newItem.position==position

    }

    /**
     * Reuses the check above, so position is the only content compared.
     */
    override fun b(newItem: a_2): Boolean {
        return a(newItem)
    }

    override fun onClick(view: View?) {
        clickAction(position)
    }
}
