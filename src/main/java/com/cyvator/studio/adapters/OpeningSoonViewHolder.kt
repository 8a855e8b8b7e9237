/*
 * Holder for the opening-soon row, giving access to its layout binding through
 * ViewHolderBindingDelegate.
 */
package com.cyvator.studio.adapters

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemOpeningSoonBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class OpeningSoonViewHolder(view: View): StatsViewHolder(view) {
    val itemBinding by ViewHolderBindingDelegate<ItemOpeningSoonBinding>(view)
}
