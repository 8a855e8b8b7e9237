/*
 * Maps a day's selected and booked flags to the text colour, dot colour, background drawable and
 * alpha that are used when its row is bound.
 */
package com.cyvator.xpass.views.calendar.day

import com.cyvator.cyclebar.R

class CalendarDayState(
    var selected: Boolean = false,
    var booked: Boolean = false
) {

    fun getTextColor(): Int = if (selected) R.color.colorOnSecondary else R.color.colorPrimary
    fun getDotColor(): Int {
        return if (selected && booked || booked) R.color.dot_indicator_selected_dot else R.color.transparent
    }
    fun getIconRes(): Int = if (selected) R.drawable.ic_circle else R.drawable.calendar_transparent_bg
    /**
     * Unselected days are drawn at 45% opacity.
     */
    fun getAlpha(): Float = if (selected) 1.0f else 0.45f
}
