/*
 * Creates the carousel row holder. Each holder owns its own CarouselAdapter, which
 * InstructorsCarouselItem refills on every bind.
 */
package com.cyvator.studio.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CarouselBinding3 as ItemInstructorsCarouselBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class InstructorsCarouselViewHolder(
    view: View,
): StatsViewHolder(view) {

    val itemBinding by ViewHolderBindingDelegate<ItemInstructorsCarouselBinding>(view)
    val instructorsAdapter = CarouselAdapter()

    /**
     * The RecyclerView is wired once, here, to a horizontal LinearLayoutManager and this adapter,
     * so later binds only swap the items.
     */
    init {
        itemBinding.carouselList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = instructorsAdapter
        }
    }
}
