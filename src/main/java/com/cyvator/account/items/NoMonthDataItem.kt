/*
 * Static placeholder row for an empty month: every instance counts as the same item with the same
 * content, and binding does nothing.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class NoMonthDataItem : StatsItem<NoMonthDataViewHolder>() {
  override val layoutId = R.layout.item_no_month_data

  override fun createViewHolder(view: View) = NoMonthDataViewHolder(view)

  override fun isSameItem(newItem: StatsItem<*>) = newItem is NoMonthDataItem

  override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)

  override fun bindViewHolder(viewHolder: NoMonthDataViewHolder) {}
}
