package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener

class OpeningSoonItem(
    private val listener: HomeListener,
    private val showAction: Boolean
) : StatsItem<OpeningSoonViewHolder>() {

    override val layoutId: Int = R.layout.item_home_opening_soon

    override fun createViewHolder(view: View): OpeningSoonViewHolder {
        return OpeningSoonViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: OpeningSoonViewHolder) {
        with(viewHolder.itemBinding) {
            this.listener = this@OpeningSoonItem.listener
            this.showAction = this@OpeningSoonItem.showAction
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is OpeningSoonItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        // Any other OpeningSoonItem with the same showAction has equal content, so a new listener
        // alone is not seen as a change.
        return newItem is OpeningSoonItem && newItem.showAction == showAction
    }
}
