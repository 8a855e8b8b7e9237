/*
 * A search result row that shows a studio's name and full address. Tapping anywhere on the row
 * passes that studio to the selection action.
 */
package com.cyvator.studios.adapters

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.studios.Studio
import com.cyvator.cyclebar.R

class MapSearchResultItem(private val studio: Studio, private val studioSelectedAction: (Studio) -> Unit) : StatsItem<SearchResultViewHolder>() {

    private val layoutRes: Int = R.layout.item_search_result

    override val layoutId: Int = layoutRes

    override fun createViewHolder(view: View) = SearchResultViewHolder(view)

    override fun bindViewHolder(viewHolder: SearchResultViewHolder) {
        viewHolder.itemBinding.apply {
            setTitle(studio.name)
            setSubtitle(studio.fullAddress)
            root.setOnClickListener {
                studioSelectedAction(studio);
            }
        }
    }

    /**
     * Rows match by studio id, but their content is equal only when the whole Studio is equal. So
     * a studio with the same id and a new name or address keeps its row but differs in content.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is MapSearchResultItem && newItem.studio.id == studio.id
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is MapSearchResultItem && newItem.studio == studio
    }

}
