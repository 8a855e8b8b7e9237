package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.ItemGuestRegisterPromptBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * GuestRegisterPromptItem casts its holder to this type to reach itemBinding.
 */
class GuestRegisterPromptViewHolder(view: View) : b_2(view) {

    private val binding = ViewHolderBindingDelegate<ItemGuestRegisterPromptBinding>(view)

    val itemBinding: ItemGuestRegisterPromptBinding by binding
}
