// Stands for the day binding API of kizitonwose CalendarView 1.x (see model/CalendarModel.kt): the app makes a
// container for each day view and binds a CalendarDay to it.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
