/*
 * A section header row that binds a title and can run onShowHint on tap. Identity and content both
 * compare only the title.
 */
package com.cyvator.paging

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class HeaderItem(
  private val title: String,
  private val hintEnabled: Boolean = false,
  private val onShowHint: (() -> Unit)? = null
) : StatsItem<HeaderViewHolder>() {

  override val layoutId: Int
    get() = R.layout.item_header

  override fun createViewHolder(view: View) = HeaderViewHolder(view)

  override fun bindViewHolder(viewHolder: HeaderViewHolder) {
    viewHolder.itemBinding.setTitle(title)
    // With the hint on, a tap on the header shows it.
    viewHolder.itemView.setOnClickListener { onShowHint?.invoke() }
    // setOnClickListener makes the view clickable, so this must come after it to switch taps off
    // when hintEnabled is false.
    viewHolder.itemView.isClickable = hintEnabled
  }

  override fun isSameItem(newItem: StatsItem<*>) =
    newItem is HeaderItem && newItem.title == title

  /**
   * A change only in hintEnabled or onShowHint is not seen as new content.
   */
  override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)
}
