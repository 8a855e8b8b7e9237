/*
 * Holder giving PageLoadErrorItem its ItemPageLoadErrorBinding, read through
 * ViewHolderBindingDelegate, to reach retryButton.
 */
package com.cyvator.paging

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemPageLoadErrorBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PageLoadErrorViewHolder(view: View) : StatsViewHolder(view) {
  val itemBinding: ItemPageLoadErrorBinding by ViewHolderBindingDelegate<ItemPageLoadErrorBinding>(view)
}
