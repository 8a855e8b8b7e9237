package com.cyvator.purchase.items

import android.view.View
import com.b.a.a_2
import com.cyvator.cyclebar.R

/**
 * Rows match by title and differ in content by price; the price string is bound as the subtitle.
 */
class PriceSectionItem(private val title: String, private val price: String) : a_2<PriceSectionViewHolder>() {

    private val layoutRes = R.layout.item_price_section

    // layout resource id
    override fun a() = layoutRes

    // creates the view holder
    override fun a(view: View) = PriceSectionViewHolder(view)

    // binds the view holder
    override fun a(viewHolder: PriceSectionViewHolder) = viewHolder.itemBinding.run {
        title = this@PriceSectionItem.title
        subtitle = this@PriceSectionItem.price
    }

    // same item
    override fun a(newItem: a_2<*>) = newItem is PriceSectionItem && newItem.title == title

    // same content
    override fun b(newItem: a_2<*>) = newItem is PriceSectionItem && newItem.price == price
}
