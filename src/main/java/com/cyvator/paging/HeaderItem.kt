package com.cyvator.paging

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

/**
 * The title is both the identity and the only content, so an equal title means the row is
 * unchanged.
 */
class HeaderItem(
  private val title: String
) : StatsItem<HeaderViewHolder>() {

  override val layoutId: Int
    get() = R.layout.item_header

  override fun createViewHolder(view: View) = HeaderViewHolder(view)

  override fun bindViewHolder(viewHolder: HeaderViewHolder) {
    viewHolder.itemBinding.setTitle(title)
  }

  override fun isSameItem(newItem: StatsItem<*>) =
    newItem is HeaderItem && newItem.title == title

  override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)
}
