/*
 * Shows the instructor list as one carousel row. On each bind, every instructor is mapped to a new
 * InstructorItem that shares the same click callback, and the resulting list is handed to the
 * holder's CarouselAdapter.
 */
package com.cyvator.studio.adapters

import android.view.View
import androidx.annotation.LayoutRes
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.api.entities.booking2.InstructorsItem
import com.cyvator.cyclebar.R

class InstructorsCarouselItem(
    private val instructors: List<InstructorsItem>,
    private val instructorClickAction: (String) -> Unit,
): StatsItem<StatsViewHolder>() {

    @LayoutRes
    private val layoutRes = R.layout.item_instructors_carousel

    override val layoutId = layoutRes

    override fun createViewHolder(view: View) = newViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) {
        bindCarousel(holder as InstructorsCarouselViewHolder)
    }

    fun newViewHolder(view: View) = InstructorsCarouselViewHolder(view)

    fun bindCarousel(viewHolder: InstructorsCarouselViewHolder) {
        viewHolder.instructorsAdapter.setItems(instructors.map { InstructorItem(it, instructorClickAction) }, true)
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is InstructorsCarouselItem
    }

    /**
     * The lists are compared with List equality, which checks size, order and each element's
     * equals. The carousel therefore counts as changed when an instructor differs or the order or
     * count changes.
     */
    override fun isContentSame(newItem: StatsItem<*>)=
        isSameItem(newItem)
            && (newItem as InstructorsCarouselItem).instructors == instructors
}
