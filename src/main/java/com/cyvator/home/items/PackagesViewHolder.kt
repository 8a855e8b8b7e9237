/*
 * Holds the packages card binding and a CarouselAdapter. The card's list is wired once, when the
 * holder is built, with a horizontal layout, this adapter and item spacing. PackagesItemModel only
 * pushes items into the adapter on each bind.
 */
package com.cyvator.home.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsViewHolder
import com.cyvator.cyclebar.R
import com.cyvator.binding2.HomeCardBinding2 as ItemHomePackagesBinding
import com.cyvator.extensions.setDecorationIfNotPresent
import com.cyvator.viewbinding.ViewHolderBindingDelegate
import com.cyvator.widget.SpaceItemDecoration

class PackagesViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomePackagesBinding>(view)
    val itemBinding by binding
    val adapter = CarouselAdapter()

    init {
        itemBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@PackagesViewHolder.adapter
            // getDimension returns pixels as a float, and toInt truncates, so 16.5 becomes 16.
            val itemSpacing = context.resources.getDimension(R.dimen.keyline_1).toInt()
            setDecorationIfNotPresent(SpaceItemDecoration(itemSpacing))
        }
    }
}
