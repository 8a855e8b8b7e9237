/*
 * Holds the view for the purchases actions row and exposes its generated button pair binding
 * through a delegate built from that view.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ButtonPairBinding as ItemPurchasesActionsBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PurchasesActionsViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemPurchasesActionsBinding by ViewHolderBindingDelegate(view)
}
