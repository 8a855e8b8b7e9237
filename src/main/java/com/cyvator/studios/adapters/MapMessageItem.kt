/*
 * A list row with an icon, a title and a message, shown as the header's title and subtitle.
 */
package com.cyvator.studios.adapters

import android.view.View
import androidx.annotation.DrawableRes
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class MapMessageItem(@DrawableRes private val iconRes: Int, private val title: String, private val message: String) : StatsItem<MapMessageHolder>() {

    private val layoutRes: Int = R.layout.item_map_message

    override val layoutId: Int = layoutRes

    override fun createViewHolder(view: View) = MapMessageHolder(view)

    override fun bindViewHolder(viewHolder: MapMessageHolder) {
        viewHolder.itemBinding.apply {
            setHeaderTitle(title)
            setHeaderSubtitle(message)
            iconView.setImageResource(iconRes)
        }
    }

    /**
     * Rows match only when the icon, the title and the message are all equal, so two rows whose
     * text differs never count as the same row. Content equality reuses this same test.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is MapMessageItem && newItem.iconRes == iconRes && newItem.title == title && newItem.message == message
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem)
    }

}
