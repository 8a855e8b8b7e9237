/*
 * Holds the view of a studio card and exposes its generated binding, resolved through
 * ViewHolderBindingDelegate, for MapStudioItem to fill.
 */
package com.cyvator.studios.adapters

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CardBindingBase2 as ItemMapStudioBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class MapStudioHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemMapStudioBinding by ViewHolderBindingDelegate<ItemMapStudioBinding>(view)
}
