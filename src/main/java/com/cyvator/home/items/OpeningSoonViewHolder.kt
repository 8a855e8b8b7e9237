/*
 * Row holder for the opening-soon layout, whose binding receives the listener and the showAction
 * flag from OpeningSoonItem.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemHomeOpeningSoonBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class OpeningSoonViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemHomeOpeningSoonBinding by ViewHolderBindingDelegate<ItemHomeOpeningSoonBinding>(view)
}
