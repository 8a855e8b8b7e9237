/*
 * Shows a single subscriptions button row whose click runs the supplied callback. It carries no
 * data, so any two such items match as the same row with the same content.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.cyclebar.R

class SubscriptionsActionsItem(val subscriptionsAction: () -> Unit) : StatsItem<StatsViewHolder>() {
    override val layoutId = R.layout.item_subscriptions_actions

    override fun createViewHolder(view: View) = newViewHolder(view)

    fun newViewHolder(view: View) = SubscriptionsActionsViewHolder(view)

    override fun bindViewHolder(viewHolder: StatsViewHolder) = bindViewHolder(viewHolder as SubscriptionsActionsViewHolder)

    fun bindViewHolder(viewHolder: SubscriptionsActionsViewHolder) {
        viewHolder.itemBinding.run {
            // The listener is set on every bind and replaces any listener left on the holder by
            // its previous item.
            subscriptionsButton.setOnClickListener { subscriptionsAction.invoke() }
        }
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is SubscriptionsActionsItem

    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)
}
