/*
 * Holds the view for one purchase row and exposes its generated binding through a delegate built
 * from that view.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CardDetailsBinding as ItemPurchaseBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PurchaseViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemPurchaseBinding by ViewHolderBindingDelegate(view)
}
