package com.cyvator.studios.adapters

import android.view.View
import com.b.a.a_2
import com.cyvator.cyclebar.R

/**
 * Has no state, so nothing is bound and any two loading items compare equal.
 */
class MapLoadingItem : a_2<MapLoadingHolder>() {

    private val layoutId: Int = R.layout.item_map_loading

    override fun a(): Int = layoutId

    override fun a(view: View) = MapLoadingHolder(view)

    override fun a(viewHolder: MapLoadingHolder) {

    }

    override fun a(newItem: a_2<*>): Boolean {
        return newItem is MapLoadingItem;
    }

    override fun b(newItem: a_2<*>): Boolean {
        return a(newItem)
    }


}
