package com.cyvator.studios.adapters

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.RetryBinding as ItemMapErrorBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * The binding is supplied by a delegate over the holder's own view.
 */
class MapErrorHolder(view: View) : b_2(view) {
    val itemBinding: ItemMapErrorBinding by ViewHolderBindingDelegate<ItemMapErrorBinding>(view)
}
