// Stands for com.kizitonwose.calendarview.CalendarView of kizitonwose CalendarView 1.x (see model/CalendarModel.kt):
// a horizontally paged RecyclerView of months from setup(start, end, firstDayOfWeek); each month shows its weeks,
// every day's view inflated from dayViewResource (attribute cv_dayViewResource) into its own cell, bound by dayBinder.
// monthScrollListener hears the month that a scroll settles on.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyvator.cyclebar.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = 0
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    /** Size of a day cell in pixels; 0 lets the cell share the width (and keep its own height). */
    var dayWidth: Int = 0
        set(value) { field = value; notifyCalendarChanged() }
    var dayHeight: Int = 0
        set(value) { field = value; notifyCalendarChanged() }

    private var months: List<CalendarMonth> = emptyList()
    private var lastReportedMonth: CalendarMonth? = null
    private val monthLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)

    init {
        // Only cv_dayViewResource is read here, and the view always pages horizontally; the
        // library also reads cv_orientation, cv_scrollMode and the month header and footer
        // resources.
        context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0).apply {
            dayViewResource = getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
            recycle()
        }
        layoutManager = monthLayoutManager
        adapter = MonthAdapter()
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportVisibleMonth()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { buildMonth(it, firstDayOfWeek) }
            .toList()
        lastReportedMonth = null
        adapter?.notifyDataSetChanged()
        post { reportVisibleMonth() }
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position < 0) return
        monthLayoutManager.scrollToPositionWithOffset(position, 0)
        post { reportVisibleMonth() }
    }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull(monthLayoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 }
            ?: monthLayoutManager.findFirstVisibleItemPosition())

    /** Binds every shown day again (after the data behind dayBinder changed). */
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun reportVisibleMonth() {
        val month = findFirstVisibleMonth() ?: return
        if (month != lastReportedMonth) {
            lastReportedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun buildMonth(month: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = month.atDay(1)
        val leading = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var date = first.minusDays(leading.toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        while (weeks.isEmpty() || YearMonth.from(date) == month) {
            weeks += (0 until 7).map {
                val owner = when {
                    YearMonth.from(date) < month -> DayOwner.PREVIOUS_MONTH
                    YearMonth.from(date) > month -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner).also { date = date.plusDays(1) }
            }
        }
        return CalendarMonth(month, weeks)
    }

    private class MonthHolder(val weeks: LinearLayout) : ViewHolder(weeks)

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MonthHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        })

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            holder.weeks.removeAllViews()
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            val inflater = LayoutInflater.from(context)
            for (week in months[position].weekDays) {
                val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
                for (day in week) {
                    val dayView: View = inflater.inflate(dayViewResource, row, false)
                    // As in the library, each day sits in its own cell, so a hidden day keeps its column.
                    val cell = FrameLayout(context)
                    cell.layoutParams = if (dayWidth > 0) {
                        LinearLayout.LayoutParams(dayWidth, if (dayHeight > 0) dayHeight else dayView.layoutParams.height)
                    } else {
                        LinearLayout.LayoutParams(0, if (dayHeight > 0) dayHeight else dayView.layoutParams.height, 1f)
                    }
                    // Each bind inflates fresh day views and calls create again, whereas the
                    // library makes each day's container once per view holder and afterwards only
                    // calls bind.
                    binder.bind(binder.create(dayView), day)
                    cell.addView(dayView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                    row.addView(cell)
                }
                holder.weeks.addView(row)
            }
        }
    }
}
