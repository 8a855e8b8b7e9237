/*
 * Holds a price section row and exposes its TwoTextBinding as itemBinding, delegated to a
 * ViewHolderBindingDelegate over the row view.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.TwoTextBinding as ItemPriceSectionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PriceSectionViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemPriceSectionBinding>(view)
    val itemBinding by bindingDelegate
}
