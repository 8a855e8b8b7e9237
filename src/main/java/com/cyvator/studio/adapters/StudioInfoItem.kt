/*
 * A list row that shows one Studio's details. bindViewHolder gives the binding the studio, a
 * formatted address line and the StudioView as its listener. Rows match when their studios have
 * the same seq, and their content is equal when the studios are equal.
 */
package com.cyvator.studio.adapters

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.api.entities.Studio
import com.cyvator.cyclebar.R
import com.cyvator.studio.StudioView

class StudioInfoItem(private val studio: Studio, private val itemClickHandler: StudioView) : StatsItem<StudioInfoHolder>() {

    private val layoutRes = R.layout.item_studio_info

    override val layoutId: Int = layoutRes

    override fun createViewHolder(view: View) = StudioInfoHolder(view)

    override fun bindViewHolder(viewHolder: StudioInfoHolder) {
        viewHolder.itemBinding.apply {
            setStudio(this@StudioInfoItem.studio)
            val ctx = root.context
            // The address, city and state fill the placeholders of studio_address_placeholder in
            // that order, formatted with the row view's own context.
            setPriceText(ctx.getString(
                R.string.studio_address_placeholder,
                this@StudioInfoItem.studio.getFullAddress(),
                this@StudioInfoItem.studio.city,
                this@StudioInfoItem.studio.state
            ))
            setListener(itemClickHandler)
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is StudioInfoItem && newItem.studio.seq == studio.seq
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is StudioInfoItem && newItem.studio == studio
    }

}
