/*
 * Holds the view for one purchase history row and exposes its generated binding through a delegate
 * built from that view.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ClassInfoBinding as ItemPurchaseHistoryBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PurchaseHistoryViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemPurchaseHistoryBinding by ViewHolderBindingDelegate(view)
}
