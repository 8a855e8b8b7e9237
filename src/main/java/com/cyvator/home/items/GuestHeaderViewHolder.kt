/*
 * Exposes the guest header binding, taken from the item view through ViewHolderBindingDelegate,
 * for GuestHeaderItemModel.populate.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.HomeHeaderBinding as ItemHomeGuestHeaderBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class GuestHeaderViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomeGuestHeaderBinding>(view)
    val itemBinding by binding
}
