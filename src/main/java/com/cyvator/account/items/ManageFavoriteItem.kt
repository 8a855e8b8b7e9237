/*
 * A removable favorite row. Its binding shows the DTO's name and uses the item itself as the click
 * listener, so any click on the bound view passes the DTO to removeAction.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.account.wrappers.ManageFavoritesDto
import com.cyvator.cyclebar.R

class ManageFavoriteItem(
    private val item: ManageFavoritesDto,
    private val removeAction: (ManageFavoritesDto) -> Unit
): StatsItem<ManageFavoriteViewHolder>(), View.OnClickListener {

    override val layoutId: Int = R.layout.item_manage_favorite

    override fun createViewHolder(view: View): ManageFavoriteViewHolder {
        return ManageFavoriteViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: ManageFavoriteViewHolder) {
        val binding = viewHolder.itemBinding
        binding.setName(item.name)
        binding.setClickListener(this)
    }

    override fun onClick(v: View?) {
        removeAction(item)
    }

    /**
     * Identity and content both rest on the DTO's equals, so a changed DTO shows up as a different
     * row, not as an update of the same row.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is ManageFavoriteItem && newItem.item == item
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is ManageFavoriteItem && newItem.item == item
    }
}
