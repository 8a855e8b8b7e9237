/*
 * Holds the view for the guest registration prompt row and exposes its generated binding through
 * itemBinding, supplied by a ViewHolderBindingDelegate.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemGuestRegisterPromptBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class GuestRegisterPromptViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemGuestRegisterPromptBinding>(view)

    val itemBinding: ItemGuestRegisterPromptBinding by binding
}
