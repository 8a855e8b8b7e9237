/*
 * Holds the view of the error row and exposes its generated binding, resolved through
 * ViewHolderBindingDelegate, for MapErrorItem to fill.
 */
package com.cyvator.studios.adapters

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.RetryBinding as ItemMapErrorBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class MapErrorHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemMapErrorBinding by ViewHolderBindingDelegate<ItemMapErrorBinding>(view)
}
