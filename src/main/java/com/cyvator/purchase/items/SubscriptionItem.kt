/*
 * Renders one subscription plan row. Bind puts the plan name in the title and a monthly price in
 * the subtitle. Rows match by plan id, and their content matches only when the whole plan is
 * equal.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.cyclebar.R

class SubscriptionItem(private val subscription: VodSubscriptionsPlan) : StatsItem<StatsViewHolder>() {
    override val layoutId = R.layout.item_purchase_subscription

    override fun createViewHolder(view: View) = newViewHolder(view)

    fun newViewHolder(view: View) = PurchaseSubscriptionViewHolder(view)

    override fun bindViewHolder(viewHolder: StatsViewHolder) = bindViewHolder(viewHolder as PurchaseSubscriptionViewHolder)

    fun bindViewHolder(viewHolder: PurchaseSubscriptionViewHolder) {
        viewHolder.itemBinding.run {
            setTitle(subscription.subscriptionName)
            // The amount is inserted as its string form between a fixed dollar sign and suffix, so
            // an amount that prints as 9.99 gives $9.99 / mo.
            setSubtitle("$" + "${subscription.subscriptionAmount} / mo")
        }
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is SubscriptionItem && newItem.subscription.subscriptionId == subscription.subscriptionId

    override fun isContentSame(newItem: StatsItem<*>) = newItem is SubscriptionItem && newItem.subscription == subscription
}
