/*
 * Holds the session stats row and its nested grid of stat cells. The holder owns one
 * CarouselAdapter for the whole of its life, so every bind of SessionStatsItem updates that same
 * adapter.
 */
package com.cyvator.account.items

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemSessionStatsBinding
import com.cyvator.extensions.disableChangeAnimations
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class SessionStatsViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemSessionStatsBinding by ViewHolderBindingDelegate(view)

    val childAdapter = CarouselAdapter()

    init {
        itemBinding.apply {
            sessionStatsRecyclerView.apply {
                // Three columns is only the starting count; SessionStatsItem resets it from a
                // resource on each bind.
                layoutManager = GridLayoutManager(context, 3)
                adapter = childAdapter
                // Turning off change animations avoids cells flashing whenever the list is
                // replaced.
                disableChangeAnimations()
            }
        }
    }
}
