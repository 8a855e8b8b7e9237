/*
 * Holds the divider row's view and exposes its ItemReclaimDividerBinding, obtained from that view
 * through ViewHolderBindingDelegate.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemReclaimDividerBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ReclaimDividerViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemReclaimDividerBinding by ViewHolderBindingDelegate(view)
}
