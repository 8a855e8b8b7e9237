/*
 * Holds a button row and exposes its ButtonBarBindingBase, aliased as ItemButtonBinding, through a
 * property delegated to a ViewHolderBindingDelegate built from the row's view.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ButtonBarBindingBase as ItemButtonBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/** View Holder corresponding to [ItemButtonBinding]. */
class ButtonViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemButtonBinding>(view)

    val itemBinding: ItemButtonBinding by bindingDelegate
}
