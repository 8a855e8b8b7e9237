package com.cyvator.studios.adapters

import android.view.View
import androidx.annotation.DrawableRes
import com.b.a.a_2
import com.cyvator.cyclebar.R

/**
 * Icon, title and message fully define the item.
 */
class MapMessageItem(@DrawableRes private val iconRes: Int, private val title: String, private val message: String) : a_2<MapMessageHolder>() {

    private val layoutId: Int = R.layout.item_map_message

    override fun a(): Int = layoutId

    override fun a(view: View) = MapMessageHolder(view)

    override fun a(viewHolder: MapMessageHolder) {
        viewHolder.itemBinding.apply {
            this.headerTitle = title
            this.headerSubtitle = message
            iconView.setImageResource(iconRes)
        }
    }

    /**
     * All three fields must match, and b() uses the same test.
     */
    override fun a(newItem: a_2<*>): Boolean {
        return newItem is MapMessageItem && newItem.iconRes == iconRes && newItem.title == title && newItem.message == message
    }

    override fun b(newItem: a_2<*>): Boolean {
        return a(newItem)
    }

}
