/*
 * Binds one SessionClassDto to a row through a ClassItemViewModel whose settings come from
 * SessionInstructorFlags, and sends row, book and more taps to the given callbacks. Rows match by
 * dto id and hold the same content only when the whole dto and the flags are equal.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.booking.statusmaps.ClassItemViewModel
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.cyclebar.R

class SessionInstructorItem(
    private val classDto: SessionClassDto,
    private val classClickListener: ((SessionClassDto) -> Unit)?,
    private val actionClickHandler: (SessionClassDto, BookActionType) -> Unit,
    private val flags: SessionInstructorFlags
) : StatsItem<SessionInstructorViewHolder>() {
    override val layoutId: Int = R.layout.item_session_instructor

    override fun createViewHolder(view: View) = SessionInstructorViewHolder(view)

    override fun bindViewHolder(viewHolder: SessionInstructorViewHolder) {
        val binding = viewHolder.itemBinding
        // The view model is rebuilt on each bind, and the four flags are set on its properties.
        binding.viewModel = ClassItemViewModel(binding.root.context, classDto).apply {
            isHighlighted = flags.showStudioName
            isCancelled = flags.showBorder
            isExpanded = flags.showHeroImage
            isFavorite = flags.isFavorite
        }
        binding.root.setOnClickListener { classClickListener?.invoke(classDto) }
        // The listeners are always set and check ignoreButtonClick at tap time, so a flagged row
        // ignores book and more taps; row taps are unaffected.
        binding.bookButton.setOnClickListener { if (!flags.ignoreButtonClick) actionClickHandler(classDto, BookActionType.BOOK) }
        binding.moreButton.setOnClickListener { if (!flags.ignoreButtonClick) actionClickHandler(classDto, BookActionType.MORE) }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is SessionInstructorItem && newItem.classDto.id == classDto.id
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is SessionInstructorItem &&
            newItem.classDto == classDto && newItem.flags == flags
    }
}
