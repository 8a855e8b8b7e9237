/*
 * Holds the view of an instructor schedule date and exposes its ScheduleDateBinding, obtained from
 * that view through ViewHolderBindingDelegate.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ScheduleDateBinding as ItemInstructorScheduleBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class InstructorScheduleViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemInstructorScheduleBinding by ViewHolderBindingDelegate(view)
}
