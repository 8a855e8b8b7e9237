package com.cyvator.studio.adapters

import android.view.View
import androidx.annotation.LayoutRes
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.core.studio.StudioDto
import com.cyvator.cyclebar.R

class OpeningSoonItem(private val studio: StudioDto, private val ctaClickAction: (StudioDto) -> Unit): StatsItem<StatsViewHolder>() {

    @LayoutRes
    private val layoutRes = R.layout.item_opening_soon

    override val layoutId = layoutRes

    override fun createViewHolder(view: View) = newViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) {
        bindOpeningSoon(holder as OpeningSoonViewHolder)
    }

    fun newViewHolder(view: View) = OpeningSoonViewHolder(view)

    fun bindOpeningSoon(viewHolder: OpeningSoonViewHolder) {
        viewHolder.itemBinding.apply {
            // The listener is set on every bind, so a reused holder acts on the studio of the item
            // it currently shows.
            ctaButton.setOnClickListener {
                ctaClickAction(studio)
            }
        }
    }

    /**
     * Any two OpeningSoonItems are the same item; their content matches only for the same studio,
     * so replacing the studio rebinds the holder and its listener.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is OpeningSoonItem
    }

    override fun isContentSame(newItem: StatsItem<*>) = newItem is OpeningSoonItem && newItem.studio == studio
}
