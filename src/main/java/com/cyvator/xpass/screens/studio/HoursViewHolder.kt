/*
 * Fills an hour row with the days text and a time range made from the first two entries of the
 * hours list.
 */
package com.cyvator.xpass.screens.studio

import android.view.View
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.extensions.toTwelveHourTime
import com.cyvator.xpass.models.common.XpassStudioHours

class HoursViewHolder(view: View): BaseViewHolder(view) {
    private val days = view.findViewById<CommonLabel>(R.id.clDays)
    private val hours = view.findViewById<CommonLabel>(R.id.clHours)

    fun bind(model: XpassStudioHours) {
        days.text = model.days
        // The hours list needs at least two entries, or indexing throws. For example, entries a
        // and b render as "a - b" after 12-hour formatting.
        hours.text = model.hours[0].toTwelveHourTime() + " - " + model.hours[1].toTwelveHourTime()
    }
}
