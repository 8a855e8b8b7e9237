package com.cyvator.account.items

import android.view.View
import com.b.a.a_2
import com.cyvator.cyclebar.R

/**
 * Section header row whose title alone is both its identity and its content.
 */
class ManageFavoriteSectionItem(
    private val title: String
) : a_2<ManageFavoriteSectionViewHolder>() {

    override fun a(): Int = R.layout.item_manage_favorite_section

    override fun a(view: View): ManageFavoriteSectionViewHolder {
        return ManageFavoriteSectionViewHolder(view)
    }

    override fun a(viewHolder: ManageFavoriteSectionViewHolder) {
        val binding = viewHolder.itemBinding
        binding.text = title
    }

    /**
     * A changed title counts as a different item, so the header row is replaced.
     */
    override fun a(newItem: a_2<*>): Boolean {
        return newItem is ManageFavoriteSectionItem && newItem.title == title
    }

    override fun b(newItem: a_2<*>): Boolean {
        return newItem is ManageFavoriteSectionItem && newItem.title == title
    }
}
