package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

/**
 * Any two CreditItems count as the same item; their content differs only when credit counts
 * differ.
 */
class CreditItem(private val credits: Int) : StatsItem<CreditViewHolder>() {
    private val layoutRes = R.layout.item_credit

    // layout resource id
    override val layoutId = layoutRes

    // creates the view holder
    override fun createViewHolder(view: View) = CreditViewHolder(view)

    // binds the view holder
    override fun bindViewHolder(viewHolder: CreditViewHolder) = viewHolder.itemBinding.run {
        this.setCredits(this@CreditItem.credits)
    }

    // same item
    override fun isSameItem(newItem: StatsItem<*>) = newItem is CreditItem

    // same content
    override fun isContentSame(newItem: StatsItem<*>) = newItem is CreditItem && newItem.credits == credits
}
