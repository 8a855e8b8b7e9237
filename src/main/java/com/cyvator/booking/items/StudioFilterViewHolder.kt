/*
 * Holds a studio filter row's view and exposes BaseFavoriteCardBinding, imported as
 * ItemStudioFilterBinding, through a delegated property.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.BaseFavoriteCardBinding as ItemStudioFilterBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class StudioFilterViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemStudioFilterBinding>(view)
    val itemBinding: ItemStudioFilterBinding by bindingDelegate
}
