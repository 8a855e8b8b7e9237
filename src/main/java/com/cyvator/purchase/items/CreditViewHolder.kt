/*
 * Holds a credits row and exposes its CreditsBaseBinding as itemBinding, delegated to a
 * ViewHolderBindingDelegate over the row view.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CreditsBaseBinding as ItemCreditBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class CreditViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemCreditBinding>(view)
    val itemBinding by bindingDelegate
}
