/*
 * Holder giving HeaderItem an ItemHeaderBinding obtained through ViewHolderBindingDelegate.
 */
package com.cyvator.paging

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemHeaderBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class HeaderViewHolder(view: View) : StatsViewHolder(view) {
  val itemBinding: ItemHeaderBinding by ViewHolderBindingDelegate<ItemHeaderBinding>(view)
}
