/*
 * Holds the schedule preview row's view and exposes its ItemSchedulePreviewBinding, obtained from
 * that view through ViewHolderBindingDelegate.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemSchedulePreviewBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class SchedulePreviewViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemSchedulePreviewBinding by ViewHolderBindingDelegate(view)
}
