/*
 * Holds the price total row and exposes its CheckableItemBinding as itemBinding, delegated to a
 * ViewHolderBindingDelegate over the row view.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CheckableItemBinding as ItemPriceTotalBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PriceTotalViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemPriceTotalBinding>(view)
    val itemBinding by bindingDelegate
}
