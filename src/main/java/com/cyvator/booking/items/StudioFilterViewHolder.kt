package com.cyvator.booking.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.BaseFavoriteCardBinding as ItemStudioFilterBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * The row binding comes from the holder's view through ViewHolderBindingDelegate.
 */
class StudioFilterViewHolder(view: View) : b_2(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemStudioFilterBinding>(view)
    val itemBinding: ItemStudioFilterBinding by bindingDelegate
}
