/*
 * A section header row for the favorites list that shows one title string through its binding.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class ManageFavoriteSectionItem(
    private val title: String
) : StatsItem<ManageFavoriteSectionViewHolder>() {

    override val layoutId: Int = R.layout.item_manage_favorite_section

    override fun createViewHolder(view: View): ManageFavoriteSectionViewHolder {
        return ManageFavoriteSectionViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: ManageFavoriteSectionViewHolder) {
        val binding = viewHolder.itemBinding
        binding.setText(title)
    }

    /**
     * Rows match on the title alone for both identity and content, so a section with a new title
     * becomes a different row rather than an updated one.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is ManageFavoriteSectionItem && newItem.title == title
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is ManageFavoriteSectionItem && newItem.title == title
    }
}
