/*
 * Holds a package section header row and exposes its ItemPackageSectionBinding as itemBinding,
 * delegated to a ViewHolderBindingDelegate over the row view.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemPackageSectionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PackageSectionViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemPackageSectionBinding>(view)
    val itemBinding by bindingDelegate
}
