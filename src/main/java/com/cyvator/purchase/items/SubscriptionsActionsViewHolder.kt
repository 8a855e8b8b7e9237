/*
 * Holds the view for the subscriptions actions row and exposes its generated binding through a
 * delegate built from that view.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.SubscriptionsBindingBase as ItemSubscriptionsActionsBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class SubscriptionsActionsViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemSubscriptionsActionsBinding by ViewHolderBindingDelegate(view)
}
