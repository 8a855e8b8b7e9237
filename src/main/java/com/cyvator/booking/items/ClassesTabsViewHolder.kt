/*
 * Holds the tabs row's view and exposes its ScheduleToggleBinding, obtained from that same view
 * through ViewHolderBindingDelegate.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ScheduleToggleBinding as LayoutClassesTabsBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ClassesTabsViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: LayoutClassesTabsBinding by ViewHolderBindingDelegate(view)
}
