package com.cyvator.studio.adapters

import android.view.View
import androidx.annotation.LayoutRes
import com.recycler.adapter.ItemHolder
import com.recycler.adapter.StatsItem
import com.cyvator.core.studio.StudioDto
import com.cyvator.cyclebar.R

class OpeningSoonItem(private val studio: StudioDto, private val ctaClickAction: (StudioDto) -> Unit): StatsItem() {

    @LayoutRes
    private val layoutRes = R.layout.item_opening_soon

    override fun getLayoutId() = layoutRes

    override fun createViewHolder(view: View) = newViewHolder(view)

    override fun bindViewHolder(holder: ItemHolder) {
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
     * Any two OpeningSoonItems match in both checks. Replacing only the studio therefore does not
     * rebind, and the listener keeps the old studio.
     */
    override fun areItemsTheSame(newItem: StatsItem): Boolean {
        return newItem is OpeningSoonItem
    }

    override fun areContentsTheSame(newItem: StatsItem) = areItemsTheSame(newItem)
}
