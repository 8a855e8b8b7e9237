/*
 * Holds a studio filter section row's view and exposes BaseLabelBinding, imported under the alias
 * ItemStudioFilterSectionBinding, through a delegated property.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.BaseLabelBinding as ItemStudioFilterSectionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class StudioFilterSectionViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemStudioFilterSectionBinding>(view)
    val itemBinding: ItemStudioFilterSectionBinding by bindingDelegate
}
