package com.cyvator.booking.items

import android.view.View
import com.adapter.base.StatsItem
import com.cyvator.core.booking.entities.InstructorScheduleDto
import com.cyvator.cyclebar.R

class InstructorScheduleItem(
    private val data: InstructorScheduleDto,
    private val listener: (InstructorScheduleDto) -> Unit
) : StatsItem<InstructorScheduleViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_instructor_schedule

    override fun createViewHolder(view: View): InstructorScheduleViewHolder =
        InstructorScheduleViewHolder(view)

    override fun bindViewHolder(viewHolder: InstructorScheduleViewHolder) {
        viewHolder.itemBinding.apply {
            dayOfMonth = data.label
            monthName = data.formattedDate()
            // The listener is attached to the date label rather than the whole row, and it
            // receives the full schedule dto.
            dateLabel.setOnClickListener { listener(data) }
        }
    }

    /**
     * Any two schedule items count as the same item. A new date list is therefore diffed as
     * content changes on existing rows, not as moves.
     */
    override fun isItemSame(newItem: StatsItem<*>): Boolean = newItem is InstructorScheduleItem

    override fun isContentSame(newItem: StatsItem<*>): Boolean =
        isItemSame(newItem) && (newItem as InstructorScheduleItem).data == data
}
