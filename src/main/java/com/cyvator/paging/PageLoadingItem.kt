package com.cyvator.paging

import android.view.View
import com.listadapter.base.StatsItem
import com.cyvator.cyclebar.R

/**
 * Has no state, so any two PageLoadingItems are the same item with the same content.
 */
class PageLoadingItem : StatsItem<PageLoadingViewHolder>() {

  override val layoutRes: Int
    get() = R.layout.item_page_loading

  override fun createViewHolder(view: View) = PageLoadingViewHolder(view)

  override fun areItemsTheSame(newItem: StatsItem<*>) = newItem is PageLoadingItem

  override fun areContentsTheSame(newItem: StatsItem<*>) = areItemsTheSame(newItem)

  override fun bindViewHolder(viewHolder: PageLoadingViewHolder) {
    // Nothing to bind.
  }
}
