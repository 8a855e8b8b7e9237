/*
 * Holder exposing ItemEmptyListBinding through ViewHolderBindingDelegate, which CallButtonItem
 * uses for its title, subtitle and button.
 */
package com.cyvator.paging

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemEmptyListBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class CallButtonViewHolder(view: View) : StatsViewHolder(view) {
  val itemBinding: ItemEmptyListBinding by ViewHolderBindingDelegate<ItemEmptyListBinding>(view)
}
