/*
 * Holder for the home classes card; it exposes the view's CardBinding2, imported under the alias
 * ItemHomeClassesBinding, as itemBinding through a ViewHolderBindingDelegate.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CardBinding2 as ItemHomeClassesBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * ViewHolder for the home classes item.
 */
class HomeClassesViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate: ViewHolderBindingDelegate<ItemHomeClassesBinding> =
        ViewHolderBindingDelegate(view)
    val itemBinding by bindingDelegate
}
