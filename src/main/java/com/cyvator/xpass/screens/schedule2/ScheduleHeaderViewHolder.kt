/*
 * Shows one date header row in the schedule list by setting its title label from the String item
 * that the adapter binds.
 */
package com.cyvator.xpass.screens.schedule2

import android.view.View
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel

class ScheduleHeaderViewHolder(view: View): BaseViewHolder(view) {
    private val titleLabel: CommonLabel = view.findViewById(R.id.lblTitle)

    fun setDate(date: String) {
        titleLabel.text = date
    }
}
