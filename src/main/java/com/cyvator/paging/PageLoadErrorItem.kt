/*
 * An error row whose retry button calls retryAction when clicked. Any two PageLoadErrorItems match
 * as the same item with the same content, so a new retryAction alone is not seen as a change.
 */
package com.cyvator.paging

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class PageLoadErrorItem(val retryAction: () -> Unit) :
    StatsItem<PageLoadErrorViewHolder>() {

  override val layoutId: Int
    get() = R.layout.item_page_load_error

  override fun createViewHolder(view: View) = PageLoadErrorViewHolder(view)

  override fun bindViewHolder(viewHolder: PageLoadErrorViewHolder) {
    // The listener reads retryAction from this item when it is bound.
    viewHolder.itemBinding.retryButton.setOnClickListener(object : View.OnClickListener{
      override fun onClick(v: View?) {
        retryAction()
      }
    })
  }

  override fun isSameItem(newItem: StatsItem<*>) = newItem is PageLoadErrorItem

  override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)
}
