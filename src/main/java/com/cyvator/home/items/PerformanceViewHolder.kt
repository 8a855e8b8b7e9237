/*
 * Holds the performance card, whose binding is the shared home card binding imported under an
 * alias. Its init block gives the card's recycler view a vertical linear layout, the holder's own
 * CarouselAdapter and no change animations. PerformanceItem then only has to push rows into that
 * adapter on each bind.
 */
package com.cyvator.home.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.HomeCardBindingBase as ItemHomePerformanceBinding
import com.cyvator.extensions.disableChangeAnimations
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PerformanceViewHolder (view: View) : StatsViewHolder(view) {

    val itemBinding: ItemHomePerformanceBinding by ViewHolderBindingDelegate<ItemHomePerformanceBinding>(view)

    val adapter = CarouselAdapter()

    init {
        with(itemBinding.recyclerView) {
            setLayoutManager(LinearLayoutManager(context))
            setAdapter(this@PerformanceViewHolder.adapter)
            disableChangeAnimations()
        }
    }
}
