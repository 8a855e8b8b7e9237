/*
 * Holds a studio row and exposes its SignInButtonBinding, aliased as
 * ItemAuthenticatedStudioBinding, through a property delegated to a ViewHolderBindingDelegate
 * built from the row's view.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.SignInButtonBinding as ItemAuthenticatedStudioBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * View holder for an authenticated studio item.
 */
class StudioViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemAuthenticatedStudioBinding>(view)

    val itemBinding: ItemAuthenticatedStudioBinding by bindingDelegate
}
