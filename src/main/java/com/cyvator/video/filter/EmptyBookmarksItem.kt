/*
 * Placeholder row shown for an empty bookmarks list; it inflates item_empty_bookmarks and has
 * nothing to bind.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class EmptyBookmarksItem() : StatsItem<EmptyBookmarksViewHolder>() {

    override val layoutId = R.layout.item_empty_bookmarks

    override fun createViewHolder(view: View) = EmptyBookmarksViewHolder(view)

    /**
     * Any two of these items count as the same row with the same content, so the adapter never
     * rebinds it.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is EmptyBookmarksItem

    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)

    override fun bindViewHolder(viewHolder: EmptyBookmarksViewHolder) {
    }

}
