package com.cyvator.purchase.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.TwoTextBinding as ItemPriceSectionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PriceSectionViewHolder(view: View) : b_2(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemPriceSectionBinding>(view)
    /**
     * Binding generated from item_price_section, matching PriceSectionItem's layout resource.
     */
    val itemBinding by bindingDelegate
}
