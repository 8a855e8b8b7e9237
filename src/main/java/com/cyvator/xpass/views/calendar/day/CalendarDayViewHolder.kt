/*
 * Binds one CalendarDay into a row. The labels show the month and day text. The dot tint and the
 * bottom label's colour, background and alpha come from the day's CalendarDayState. A tap on the
 * days view goes through a debounced listener that runs on the holder's scope. It notifies the
 * selection listener first and then the click listener, skipping either one if it is null.
 */
package com.cyvator.xpass.views.calendar.day

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.CommonView
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.setTint
import com.cyvator.xpass.models.common.CalendarDay

class CalendarDayViewHolder(view: View) : BaseViewHolder(view) {

    private val dotImage = view.findViewById<AppCompatImageView>(R.id.imgDot)
    private val topLabel = view.findViewById<CommonLabel>(R.id.lblTop)
    private val bottomLabel = view.findViewById<CommonLabel>(R.id.lblBottom)
    private val daysView = view.findViewById<CommonView>(R.id.viewDays)

    fun bind(
        model: CalendarDay,
        selectedListener: OnDateSelectedListener?,
        clickListener: OnDateClickListener?
    ) {
        dotImage.setTint(itemView.context, model.selection.getDotColor())
        topLabel.setTextValue(model.monthLabel)
        bottomLabel.setTextValue(model.dayLabel)
        bottomLabel.setTextColorRes(model.selection.getTextColor())
        bottomLabel.setBackgroundResource(model.selection.getIconRes())
        bottomLabel.setAlpha(model.selection.getAlpha())
        // Clicks are debounced by 500 ms.
        daysView.setOnClickListener(DebouncedClickListener(500L, scope) {
            selectedListener?.onDateSelected(model.date)
            clickListener?.onDateClick(model.date)
        })
    }
}
