/*
 * Holds an account action row and exposes its CardBinding, aliased as ItemAccountActionBinding,
 * through a property delegated to a ViewHolderBindingDelegate built from the row's view.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CardBinding as ItemAccountActionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/** View Holder corresponding to an account action item. */
class AccountActionViewHolder(view: View) : StatsViewHolder(view) {

    private val bindingDelegate = ViewHolderBindingDelegate<ItemAccountActionBinding>(view)
    val itemBinding: ItemAccountActionBinding by bindingDelegate
}
