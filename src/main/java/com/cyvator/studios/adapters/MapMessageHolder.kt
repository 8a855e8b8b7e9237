/*
 * Holds the view of a message row and exposes its generated header binding, resolved through
 * ViewHolderBindingDelegate, for MapMessageItem to fill.
 */
package com.cyvator.studios.adapters

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.HeaderBinding as ItemMapMessageBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class MapMessageHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemMapMessageBinding by ViewHolderBindingDelegate<ItemMapMessageBinding>(view)
}
