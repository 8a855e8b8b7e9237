package com.cyvator.studio.adapters

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.BaseStudioDetailBinding as ItemStudioInfoBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * The binding is supplied by a delegate over the holder's own view.
 */
class StudioInfoHolder(view: View) : b_2(view) {
    val itemBinding: ItemStudioInfoBinding by ViewHolderBindingDelegate<ItemStudioInfoBinding>(view)
}
