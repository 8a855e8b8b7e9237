package com.cyvator.studios.adapters

import android.view.View
import com.b.a.a_2
import com.cyvator.cyclebar.R

/**
 * Retry is run on each button tap.
 */
class MapErrorItem(private val errorMessage: String, private val retryAction: () -> Unit) : a_2<MapErrorHolder>() {

    private val layoutId = R.layout.item_map_error

    override fun a(): Int = layoutId

    override fun a(view: View) = MapErrorHolder(view)

    override fun a(viewHolder: MapErrorHolder) {
        viewHolder.itemBinding.apply {
            label = errorMessage
            // The click listener is set again on every bind, so it always calls this item's
            // retryAction.
            retryButton.setOnClickListener { retryAction() }
        }
    }

    /**
     * True for any error item, whatever its message; b() also compares the message. retryAction is
     * never compared.
     */
    override fun a(newItem: a_2<*>): Boolean {
        return newItem is MapErrorItem
    }

    override fun b(newItem: a_2<*>): Boolean {
        return newItem is MapErrorItem && newItem.errorMessage == errorMessage
    }

}
