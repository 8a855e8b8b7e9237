package com.cyvator.purchase.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.ItemPackageSectionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PackageSectionViewHolder(view: View) : b_2(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemPackageSectionBinding>(view)
    /**
     * Binding generated from item_package_section, matching PackageSectionItem's layout resource.
     */
    val itemBinding by bindingDelegate
}
