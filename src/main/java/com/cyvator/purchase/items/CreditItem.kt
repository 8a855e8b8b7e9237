package com.cyvator.purchase.items

import android.view.View
import com.b.a.a_2
import com.cyvator.cyclebar.R

/**
 * Any two CreditItems count as the same item; their content differs only when credit counts
 * differ.
 */
class CreditItem(private val credits: Int) : a_2<CreditViewHolder>() {
    private val layoutRes = R.layout.item_credit

    // layout resource id
    override fun a() = layoutRes

    // creates the view holder
    override fun a(view: View) = CreditViewHolder(view)

    // binds the view holder
    override fun a(viewHolder: CreditViewHolder) = viewHolder.itemBinding.run {
        this.credits = this@CreditItem.credits
    }

    // same item
    override fun a(newItem: a_2<*>) = newItem is CreditItem

    // same content
    override fun b(newItem: a_2<*>) = newItem is CreditItem && newItem.credits == credits
}
