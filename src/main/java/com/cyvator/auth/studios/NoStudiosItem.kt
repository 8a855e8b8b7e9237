/*
 * Supplies a data-free list row that inflates the no-studios layout and binds nothing.
 */
package com.cyvator.auth.studios

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class NoStudiosItem : StatsItem<NoStudiosViewHolder>() {

    override val layoutId = R.layout.item_no_studios

    override fun createViewHolder(view: View) = NoStudiosViewHolder(view)

    override fun bindViewHolder(viewHolder: NoStudiosViewHolder) {
        // no bindings are needed
    }

    /**
     * Any two NoStudiosItem instances count as the same row, and since they carry no data, the
     * content check reuses this one.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is NoStudiosItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem)
    }
}
