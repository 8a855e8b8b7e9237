/*
 * Adapter for a list of CalendarDay rows, each shown in a CalendarDayViewHolder that is given both
 * listeners at bind time. setItems replaces the whole list. setCurrentDate and markBooked change
 * flags in the stored days, matching them by yearMonthDay. Every mutator ends by calling
 * updateDataset.
 */
package com.cyvator.xpass.views.calendar.day

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.extensions.yearMonthDay
import com.cyvator.xpass.models.common.CalendarDay
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class CalendarDayAdapter constructor(
    private val selectedListener: OnDateSelectedListener? = null,
    scopeProvider: () -> CoroutineScope
) : BaseAdapter(scopeProvider) {

    private var clickListener: OnDateClickListener? = null
    private val days = mutableListOf<CalendarDay>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_calendar_days, parent, false)
        return CalendarDayViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CalendarDayViewHolder.
        val model = days[position]
        (holder as CalendarDayViewHolder).bind(model, selectedListener, clickListener)
    }

    override fun getItemCount(): Int = days.count()

    fun setItems(newItems: List<CalendarDay>) {
        days.clear()
        days.addAll(newItems)
        updateDataset()
    }

    // Moves the selection to the day matching the given date (compared by calendar day only).
    fun setCurrentDate(current: Date) {
        // Clears the first selected day, so if no day matches the date below, no day is left
        // selected.
        val selected = days.indexOfFirst { it.selection.selected }
        if (selected != -1) days[selected].selection.selected = false
        val nextIndex = days.indexOfFirst { it.date.yearMonthDay() == current.yearMonthDay() }
        if (nextIndex != -1) days[nextIndex].selection.selected = true
        updateDataset()
    }

    fun setClickListener(listener: OnDateClickListener?) {
        // The listener reaches holders only in onBindViewHolder, so rows that are already bound
        // keep the old one until they are bound again.
        this.clickListener = listener
        updateDataset()
    }

    fun markBooked(booked: List<CalendarDay>) {
        // Booked days that are not in the current list are ignored. Each lookup scans the whole
        // list.
        booked.forEach {
            val day = days.indexOfFirst { existing ->
                existing.date.yearMonthDay() == it.date.yearMonthDay()
            }
            if (day >= 0) days[day].selection.booked = true
        }
        updateDataset()
    }
}
