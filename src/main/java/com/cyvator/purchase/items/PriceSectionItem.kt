/*
 * Shows one price line as a two-text row, with the title above the price. Rows match by title
 * alone and change only when the price differs, so a "Subtotal" row whose price goes from 10 to 12
 * rebinds in place.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class PriceSectionItem(private val title: String, private val price: String) : StatsItem<PriceSectionViewHolder>() {

    private val layoutRes = R.layout.item_price_section

    // layout resource id
    override val layoutId = layoutRes

    // creates the view holder
    override fun createViewHolder(view: View) = PriceSectionViewHolder(view)

    // binds the view holder
    override fun bindViewHolder(viewHolder: PriceSectionViewHolder) = viewHolder.itemBinding.run {
        // The title fills the binding's title and the price fills its subtitle.
        setTitle(this@PriceSectionItem.title)
        setSubtitle(this@PriceSectionItem.price)
    }

    // same item
    override fun isSameItem(newItem: StatsItem<*>) = newItem is PriceSectionItem && newItem.title == title

    // same content
    override fun isContentSame(newItem: StatsItem<*>) = newItem is PriceSectionItem && newItem.price == price
}
