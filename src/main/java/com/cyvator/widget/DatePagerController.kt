/*
 * Builds a horizontally paging week picker: 364 day cells starting from today are grouped into
 * seven-day pages and shown through a CarouselAdapter in a ViewPager2. When a page change settles,
 * the listener gets the page index and then the first date on that page. populateWeeks rebuilds
 * every page with a given date and scrolls to an index, and init calls it once with today and page
 * 0. Day taps inside a week item reach the same listener through onDateSelected.
 */
package com.cyvator.widget

import androidx.viewpager2.widget.ViewPager2
import com.listadapter.core.CarouselAdapter
import com.cyvator.booking.items.DatePickerWeekItem
import com.cyvator.core.booking.wrappers.DatePickerCell
import org.joda.time.LocalDate

internal class DatePagerController(val viewPager: ViewPager2) {
    var dateSelectionListener: DateChangeListener? = null

    val adapter = CarouselAdapter()

    private val weeks = mutableListOf<DatePickerCell>()
    /**
     * The no-argument LocalDate is today's date in the default time zone. It is fixed when the
     * controller is built.
     */
    val startDate = LocalDate()

    init {
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = adapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(position: Int) {
                // The parameter carries the scroll state, not a position. 0 equals
                // ViewPager2.SCROLL_STATE_IDLE, so this block runs once a swipe or an animated
                // setCurrentItem has settled.
                if (position == 0) {
                    val currentItem = viewPager.currentItem
                    dateSelectionListener?.onIndexSelected(currentItem)
                    // The cast relies on populateWeeks filling the adapter only with
                    // DatePickerWeekItem pages.
                    val weekItem = adapter.getItem(currentItem) as DatePickerWeekItem
                    dateSelectionListener?.onDateSelected(weekItem.days[0].cellDate)
                }
            }
        })

        for (i in 0 until 52) {
            for (j in 0 until 7) {
                // Cells run consecutively. For example, i = 1 and j = 3 give startDate plus 10
                // days, and the last cell is startDate plus 363 days.
                val date = startDate.plusDays(i * 7 + j)
                weeks.add(DatePickerCell(date))
            }
        }

        populateWeeks(startDate, 0)
    }

    private fun onDateSelected(date: LocalDate) {
        dateSelectionListener?.onDateSelected(date)
    }

    fun populateWeeks(date: LocalDate, currentIndex: Int) {
        // The 364 cells split into exactly 52 lists of 7, one per page.
        val weekItems = weeks.chunked(7)
            .map { DatePickerWeekItem(it, ::onDateSelected, date) }

        adapter.setItems(weekItems, true)

        viewPager.setCurrentItem(currentIndex, true)
    }
}
