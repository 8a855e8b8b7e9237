package com.cyvator.purchase.items

import android.view.View
import com.b.a.a_2
import com.cyvator.cyclebar.R

class PackageSectionItem(
    private val title: String,
    private val subtitle: String? = null
) : a_2<PackageSectionViewHolder>() {
    private val layoutRes = R.layout.item_package_section

    // layout resource id
    override fun a() = layoutRes

    // creates the view holder
    override fun a(view: View) = PackageSectionViewHolder(view)

    // binds the view holder
    override fun a(viewHolder: PackageSectionViewHolder) = viewHolder.itemBinding.run {
        title = this@PackageSectionItem.title
        subtitle = this@PackageSectionItem.subtitle
    }

    // same item
    override fun a(newItem: a_2<*>): Boolean {
        // Title and subtitle together form the identity, so content reuses this check; a null
        // subtitle equals only null.
        return newItem is PackageSectionItem
                && newItem.title == title
                && newItem.subtitle == subtitle
    }

    // same content
    override fun b(newItem: a_2<*>) = a(newItem)
}
