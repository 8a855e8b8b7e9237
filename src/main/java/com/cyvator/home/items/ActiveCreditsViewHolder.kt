package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.ItemHomeActiveCreditsBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ActiveCreditsViewHolder(view: View) : b_2(view) {

    /**
     * Exposes the binding for the view this holder wraps as itemBinding.
     */
    private val bindingDelegate: ViewHolderBindingDelegate<ItemHomeActiveCreditsBinding> =
        ViewHolderBindingDelegate(view)
    val itemBinding by bindingDelegate
}
