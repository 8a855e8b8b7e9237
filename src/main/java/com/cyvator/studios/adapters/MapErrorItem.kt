/*
 * A list row that shows an error message with a retry button that runs the given action.
 */
package com.cyvator.studios.adapters

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class MapErrorItem(private val errorMessage: String, private val retryAction: () -> Unit) : StatsItem<MapErrorHolder>() {

    private val layoutRes = R.layout.item_map_error

    override val layoutId: Int = layoutRes

    override fun createViewHolder(view: View) = MapErrorHolder(view)

    override fun bindViewHolder(viewHolder: MapErrorHolder) {
        viewHolder.itemBinding.apply {
            setLabel(errorMessage)
            // The listener is replaced on each bind, so a reused holder calls the action of the
            // item bound last.
            retryButton.setOnClickListener { retryAction() }
        }
    }

    /**
     * Any two error rows count as the same row, and only a different message makes their content
     * differ.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is MapErrorItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is MapErrorItem && newItem.errorMessage == errorMessage
    }

}
