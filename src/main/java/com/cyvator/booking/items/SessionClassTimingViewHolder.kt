/*
 * Holds a session timing row's view and exposes its ItemSessionClassTimingBinding through a
 * property delegated to a ViewHolderBindingDelegate built from that view.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemSessionClassTimingBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class SessionClassTimingViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemSessionClassTimingBinding>(view)
    val itemBinding: ItemSessionClassTimingBinding by bindingDelegate
}
