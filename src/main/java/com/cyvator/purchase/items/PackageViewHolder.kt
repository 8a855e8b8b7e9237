/*
 * Holds a package row and exposes its ItemPackageBinding as itemBinding, delegated to a
 * ViewHolderBindingDelegate over the row view.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemPackageBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PackageViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemPackageBinding>(view)
    val itemBinding by bindingDelegate
}
