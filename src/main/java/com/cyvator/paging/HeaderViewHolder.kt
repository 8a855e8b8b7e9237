package com.cyvator.paging

import android.view.View
import com.listadapter.base.CarouselViewHolder
import com.cyvator.binding2.ItemHeaderBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class HeaderViewHolder(view: View) : CarouselViewHolder(view) {
  /**
   * Binding type must match R.layout.item_header, which HeaderItem inflates.
   */
  val itemBinding: ItemHeaderBinding by ViewHolderBindingDelegate<ItemHeaderBinding>(view)
}
