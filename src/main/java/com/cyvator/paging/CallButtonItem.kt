/*
 * A list row that binds a title, a subtitle and a call button through ItemEmptyListBinding; a
 * click passes the button view to callAction. For the diff, any two CallButtonItems are the same
 * item, and only title and subtitle decide content equality.
 */
package com.cyvator.paging

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class CallButtonItem(
  private val title: String,
  private val subtitle: String,
  private val callAction: (View) -> Unit
) : StatsItem<CallButtonViewHolder>() {

  override val layoutId: Int
    get() = R.layout.item_empty_list

  override fun createViewHolder(view: View) = CallButtonViewHolder(view)

  override fun bindViewHolder(viewHolder: CallButtonViewHolder) {

    viewHolder.itemBinding.setTitle(title)
    viewHolder.itemBinding.setSubtitle(subtitle)
    viewHolder.itemBinding.callButton.setOnClickListener(object : View.OnClickListener{
      override fun onClick(v: View?) {
        // Passes the bound button rather than the nullable v.
        callAction(viewHolder.itemBinding.callButton)
      }
    })
  }

  override fun isSameItem(newItem: StatsItem<*>) = newItem is CallButtonItem

  override fun isContentSame(newItem: StatsItem<*>) =
    newItem is CallButtonItem &&
        newItem.title == title &&
        newItem.subtitle == subtitle
}
