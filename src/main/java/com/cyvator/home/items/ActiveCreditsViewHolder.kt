/*
 * Row holder for the active credits item; it exposes the row's ItemHomeActiveCreditsBinding as
 * itemBinding through a ViewHolderBindingDelegate built from the row view.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemHomeActiveCreditsBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ActiveCreditsViewHolder(view: View) : StatsViewHolder(view) {

    private val bindingDelegate: ViewHolderBindingDelegate<ItemHomeActiveCreditsBinding> =
        ViewHolderBindingDelegate(view)
    val itemBinding by bindingDelegate
}
