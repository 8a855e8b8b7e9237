/*
 * Holds the view for one subscription plan row and exposes its generated two-line binding through
 * a delegate built from that view.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.TwoLineCardBinding as ItemPurchaseSubscriptionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PurchaseSubscriptionViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemPurchaseSubscriptionBinding by ViewHolderBindingDelegate(view)
}
