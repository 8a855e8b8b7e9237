package com.cyvator.studios.adapters

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.ItemSearchResultBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class SearchResultViewHolder(view: View) : b_2(view) {
    private val itemBindingDelegate = ViewHolderBindingDelegate<ItemSearchResultBinding>(view)
    /**
     * Row binding, read on access through the delegate built on this holder's view.
     */
    val itemBinding: ItemSearchResultBinding by itemBindingDelegate
}
