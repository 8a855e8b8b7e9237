/*
 * A placeholder row that inflates the page-loading layout and binds nothing. Any two
 * PageLoadingItems match in both the identity check and the content check.
 */
package com.cyvator.paging

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class PageLoadingItem : StatsItem<PageLoadingViewHolder>() {

  override val layoutId: Int
    get() = R.layout.item_page_loading

  override fun createViewHolder(view: View) = PageLoadingViewHolder(view)

  override fun isSameItem(newItem: StatsItem<*>) = newItem is PageLoadingItem

  override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)

  override fun bindViewHolder(viewHolder: PageLoadingViewHolder) {
    // Nothing to bind.
  }
}
