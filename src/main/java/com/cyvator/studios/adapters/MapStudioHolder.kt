package com.cyvator.studios.adapters

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.CardBindingBase2 as ItemMapStudioBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * The binding is supplied by a delegate over the holder's own view.
 */
class MapStudioHolder(view: View) : b_2(view) {
    val itemBinding: ItemMapStudioBinding by ViewHolderBindingDelegate<ItemMapStudioBinding>(view)
}
