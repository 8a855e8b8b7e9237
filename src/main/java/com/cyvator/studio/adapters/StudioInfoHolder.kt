/*
 * Holds the view of a studio detail row and exposes its generated binding, resolved through
 * ViewHolderBindingDelegate, for StudioInfoItem to fill.
 */
package com.cyvator.studio.adapters

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.BaseStudioDetailBinding as ItemStudioInfoBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class StudioInfoHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemStudioInfoBinding by ViewHolderBindingDelegate<ItemStudioInfoBinding>(view)
}
