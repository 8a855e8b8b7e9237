/*
 * Renders one tabs row for the classes schedule. It inflates the tabs layout, wraps it in
 * ClassesTabsViewHolder, and on bind passes the selected tab and the SchedulePresenter into the
 * binding. Any two of these items count as the same row, so a different currentTab registers only
 * as a content change.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.booking.ClassesScheduleContract
import com.cyvator.core.booking.SchedulePresenter
import com.cyvator.cyclebar.R

class ClassesTabsItem(
    private val currentTab: ClassesScheduleContract.ClassesSchedule,
    private val tabSelectionHandler: SchedulePresenter
) : StatsItem<ClassesTabsViewHolder>() {

    override val layoutId: Int
        get() = R.layout.layout_classes_tabs

    override fun createViewHolder(view: View): ClassesTabsViewHolder =
        ClassesTabsViewHolder(view)

    override fun bindViewHolder(viewHolder: ClassesTabsViewHolder) {
        viewHolder.itemBinding.apply {
            setSelectedTab(currentTab)
            setPresenter(tabSelectionHandler)
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean = newItem is ClassesTabsItem

    override fun isContentSame(newItem: StatsItem<*>): Boolean =
        isSameItem(newItem) && (newItem as ClassesTabsItem).currentTab == currentTab
}
