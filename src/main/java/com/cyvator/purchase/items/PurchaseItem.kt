/*
 * Renders one purchase as a list row. Bind sets the package name as the title and marks recurring
 * purchases as selected with a price subtitle. It shows unlimited or the remaining credits as the
 * price text, and sends this purchase to the supplied callback when the action button is pressed.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.api.entities.Purchase
import com.cyvator.cyclebar.R
import com.cyvator.purchase.getPriceString

class PurchaseItem(private val purchase: Purchase, private val displayDetailsAction: (Purchase) -> Unit) : StatsItem<StatsViewHolder>() {
    override val layoutId = R.layout.item_purchase

    override fun createViewHolder(view: View) = newViewHolder(view)

    fun newViewHolder(view: View) = PurchaseViewHolder(view)

    override fun bindViewHolder(viewHolder: StatsViewHolder) = bindViewHolder(viewHolder as PurchaseViewHolder)

    fun bindViewHolder(viewHolder: PurchaseViewHolder) {
        viewHolder.itemBinding.run {
            // purchasedPackage must be non-null here, because the !! throws NullPointerException
            // otherwise.
            setTitleText(purchase.purchasedPackage!!.name)
            selected = purchase.isRecurring
            if (selected) {
                val priceString = purchase.getPriceString()
                setSubtitleText(priceString.resolveString(root.resources))
            }
            setPriceText(if (purchase.purchasedPackage!!.isUnlimited) {
                root.resources.getString(R.string.unlimited)
            } else {
                val creditCount = purchase.creditCountRemaining
                // The count both picks the plural form and fills its placeholder; in English, 1
                // selects the one form and 3 the other form.
                root.resources.getQuantityString(R.plurals.packages_credits_left, creditCount, creditCount)
            })
            actionButton.setOnClickListener {
                displayDetailsAction.invoke(purchase)
            }
        }
    }

    /**
     * Rows match by purchase id, and their content matches only when the whole purchase is equal.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is PurchaseItem && newItem.purchase.id == purchase.id

    override fun isContentSame(newItem: StatsItem<*>) = newItem is PurchaseItem && newItem.purchase == purchase

}
