/*
 * A loading placeholder row with no data.
 */
package com.cyvator.studios.adapters

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class MapLoadingItem : StatsItem<MapLoadingHolder>() {

    private val layoutRes: Int = R.layout.item_map_loading

    override val layoutId: Int = layoutRes

    override fun createViewHolder(view: View) = MapLoadingHolder(view)

    /**
     * The layout is static, so binding sets nothing.
     */
    override fun bindViewHolder(viewHolder: MapLoadingHolder) {

    }

    /**
     * Any two loading rows count as the same row with the same content.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is MapLoadingItem;
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem)
    }


}
