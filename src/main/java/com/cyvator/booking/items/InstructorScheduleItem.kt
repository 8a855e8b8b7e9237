/*
 * Shows one schedule date for an instructor by writing the DTO's label and formatted date into the
 * binding. A tap on the date label hands the whole InstructorScheduleDto to listener.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.booking.entities.InstructorScheduleDto
import com.cyvator.cyclebar.R

class InstructorScheduleItem(
    private val data: InstructorScheduleDto,
    private val listener: (InstructorScheduleDto) -> Unit
) : StatsItem<InstructorScheduleViewHolder>() {

    override val layoutId: Int
        get() = R.layout.item_instructor_schedule

    override fun createViewHolder(view: View): InstructorScheduleViewHolder =
        InstructorScheduleViewHolder(view)

    override fun bindViewHolder(viewHolder: InstructorScheduleViewHolder) {
        viewHolder.itemBinding.apply {
            setDayOfMonth(data.label)
            setMonthName(data.formattedDate)
            dateLabel.setOnClickListener { listener(data) }
        }
    }

    /**
     * Every InstructorScheduleItem matches any other, so only the data comparison in isContentSame
     * tells two dates apart.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean = newItem is InstructorScheduleItem

    override fun isContentSame(newItem: StatsItem<*>): Boolean =
        isSameItem(newItem) && (newItem as InstructorScheduleItem).data == data
}
