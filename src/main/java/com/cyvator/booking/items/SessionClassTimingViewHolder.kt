package com.cyvator.booking.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.ItemSessionClassTimingBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * The row binding comes from the holder's view through ViewHolderBindingDelegate.
 */
class SessionClassTimingViewHolder(view: View) : b_2(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemSessionClassTimingBinding>(view)
    val itemBinding: ItemSessionClassTimingBinding by bindingDelegate
}
