/*
 * View holder for one search result row; it exposes the row's typed binding through a delegate
 * built from the item view.
 */
package com.cyvator.studios.adapters

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemSearchResultBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class SearchResultViewHolder(view: View) : StatsViewHolder(view) {
    private val itemBindingDelegate = ViewHolderBindingDelegate<ItemSearchResultBinding>(view)
    val itemBinding: ItemSearchResultBinding by itemBindingDelegate
}
