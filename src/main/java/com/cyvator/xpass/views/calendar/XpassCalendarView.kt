/*
 * Builds a horizontal strip of DAYS day cells starting today and keeps one current date. The
 * currentDate setter pushes it to CalendarDayAdapter and to the month label. selectedDate applies
 * a whole calendar model: mode, booked days and current date. The adapter calls back
 * onDateSelected, which moves the current date only in PICKER mode.
 */
package com.cyvator.xpass.views.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvator.binding2.CalendarLayoutBinding
import com.cyvator.xpass.common.CommonView
import com.cyvator.xpass.extensions.monthName
import com.cyvator.xpass.models.brand.PickerMode
import com.cyvator.xpass.models.calendar.CalendarViewMode
import com.cyvator.xpass.models.common.CalendarDay
import com.cyvator.xpass.models.common.XpassCalendarModel
import com.cyvator.xpass.views.calendar.day.CalendarDayAdapter
import com.cyvator.xpass.views.calendar.day.OnDateClickListener
import com.cyvator.xpass.views.calendar.day.OnDateSelectedListener
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.MainScope

/**
 * The pass day strip: the month of the selected day and the next [DAYS] days from today. A tap
 * reports the day to the tap listener and, in PICKER mode, selects it.
 */
class XpassCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonView(context, attrs, defStyleAttr), OnDateSelectedListener {

    private val binding = CalendarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter's scope is the view tree's lifecycle scope when there is one; otherwise each
     * call makes a new MainScope.
     */
    private val adapter = CalendarDayAdapter(this) {
        findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
    }

    /**
     * Overwritten each time selectedDate is set.
     */
    var mode: CalendarViewMode = CalendarViewMode.PICKER

    private var currentDate: Date = Date()
        set(value) {
            field = value
            adapter.setCurrentDate(value)
            binding.leftLabel.text = value.monthName()
        }

    /** The screen's calendar: its day selected, its booked days dotted, and whether a tap picks a day. */
    var selectedDate: XpassCalendarModel = XpassCalendarModel(PickerMode.PICKER)
        set(value) {
            field = value
            // Any state other than PICKER gives DISPLAY, where taps no longer move the current
            // date.
            mode = if (value.state == PickerMode.PICKER) CalendarViewMode.PICKER else CalendarViewMode.DISPLAY
            adapter.markBooked(value.weeks)
            // Set last, after the booked days are marked. The property's initial value does not
            // pass through this setter, so nothing is marked until the first assignment.
            currentDate = value.selectedDate
        }

    init {
        binding.daysList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.daysList.adapter = adapter
        val start = Calendar.getInstance()
        // Offsets 0 to 13 are applied to clones, so start stays today. Calendar.add rolls over
        // months: from the 30th of a 31-day month, offset 2 gives the 1st of the next month.
        adapter.setItems((0 until DAYS).map { offset ->
            CalendarDay((start.clone() as Calendar).apply { add(Calendar.DATE, offset) }.time)
        })
        // This assignment runs the setter, so today starts as current and the label shows today's
        // month.
        currentDate = start.time
    }

    fun setTapListener(listener: OnDateClickListener?) {
        adapter.setClickListener(listener)
    }

    /**
     * In DISPLAY mode a tap leaves the current date as it is.
     */
    override fun onDateSelected(date: Date) {
        if (mode == CalendarViewMode.PICKER) currentDate = date
    }

    private companion object {
        const val DAYS = 14
    }
}
