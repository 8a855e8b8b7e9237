/*
 * Describes a studio row labelled with the studio's name. The item is its own click listener and
 * passes the whole StudioDto to clickAction when the row is tapped.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.studio.StudioDto
import com.cyvator.cyclebar.R

/**
 * No diff comparison is overridden here, so the inherited isSameItem and isContentSame apply.
 */
class StudioItem(
        private val studio: StudioDto,
        private val clickAction: (StudioDto) -> Unit
) : StatsItem<StudioViewHolder>(), View.OnClickListener {

    override val layoutId: Int = R.layout.item_authenticated_studio

    override fun createViewHolder(view: View) = StudioViewHolder(view)

    override fun bindViewHolder(viewHolder: StudioViewHolder) {
        viewHolder.itemBinding.apply {
            setLabel(studio.name)
            setClickListener(this@StudioItem)
        }
    }

    override fun onClick(view: View) {
        clickAction(studio)
    }
}
