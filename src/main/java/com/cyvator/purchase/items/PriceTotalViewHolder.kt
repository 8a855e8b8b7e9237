package com.cyvator.purchase.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.CheckableItemBinding as ItemPriceTotalBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PriceTotalViewHolder(view: View) : b_2(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemPriceTotalBinding>(view)
    /**
     * Binding generated from item_price_total, matching PriceTotalItem's layout resource.
     */
    val itemBinding by bindingDelegate
}
