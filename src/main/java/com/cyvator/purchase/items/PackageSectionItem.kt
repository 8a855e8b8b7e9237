/*
 * Shows a section header row with a title and an optional subtitle, which may be null; both are
 * copied into the row binding.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class PackageSectionItem(
    private val title: String,
    private val subtitle: String? = null
) : StatsItem<PackageSectionViewHolder>() {
    private val layoutRes = R.layout.item_package_section

    // layout resource id
    override val layoutId = layoutRes

    // creates the view holder
    override fun createViewHolder(view: View) = PackageSectionViewHolder(view)

    // binds the view holder
    override fun bindViewHolder(viewHolder: PackageSectionViewHolder) = viewHolder.itemBinding.run {
        title = this@PackageSectionItem.title
        subtitle = this@PackageSectionItem.subtitle
    }

    // same item
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        // Identity covers both texts, so isContentSame reuses this check. A header whose subtitle
        // goes from null to "2 left" counts as a new item, not an update.
        return newItem is PackageSectionItem
                && newItem.title == title
                && newItem.subtitle == subtitle
    }

    // same content
    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)
}
