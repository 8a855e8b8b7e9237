package com.cyvator.studios.adapters

import android.view.View
import com.b.a.a_2
import com.cyvator.core.studios.Studio
import com.cyvator.cyclebar.R

/**
 * A tap on the row passes this studio to studioSelectedAction.
 */
class MapSearchResultItem(private val studio: Studio, private val studioSelectedAction: (Studio) -> Unit) : a_2<SearchResultViewHolder>() {

    private val layoutId: Int = R.layout.item_search_result

    override fun a(): Int = layoutId

    override fun a(view: View) = SearchResultViewHolder(view)

    override fun a(viewHolder: SearchResultViewHolder) {
        viewHolder.binding.apply {
            title = studio.name
            subtitle = studio.subtitle
            root.setOnClickListener {
                studioSelectedAction(studio);
            }
        }
    }

    /**
     * Matches on id alone, while b() needs the whole studio to be equal. The action is never
     * compared.
     */
    override fun a(newItem: a_2<*>): Boolean {
        return newItem is MapSearchResultItem && newItem.studio.id == studio.id
    }

    override fun b(newItem: a_2<*>): Boolean {
        return newItem is MapSearchResultItem && newItem.studio == studio
    }

}
