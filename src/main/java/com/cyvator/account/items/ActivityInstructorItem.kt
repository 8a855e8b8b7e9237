/*
 * Renders one instructor row from a pair of instructor name and location, plus a flag. The list
 * adapter matches old and new rows through isSameItem and isContentSame, and every
 * ActivityInstructorItem counts as the same item.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class ActivityInstructorItem(
    private val data: Pair<String?, String?>, private val highlighted: Boolean?
) : StatsItem<ActivityInstructorViewHolder>() {

    override val layoutId = R.layout.item_activity_instructor

    override fun createViewHolder(view: View) = ActivityInstructorViewHolder(view)

    override fun bindViewHolder(viewHolder: ActivityInstructorViewHolder) {
        with(viewHolder.itemBinding) {
            // A null name or location is shown as an empty string.
            setInstructorName(data.first ?: "")
            setLocation(data.second ?: "")
            // The nullable highlighted flag is passed on unchanged as hasLocation, so null reaches
            // the binding as is.
            setHasLocation(highlighted)
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is ActivityInstructorItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        // Both data and highlighted are compared, so a change in either counts as a content
        // change.
        return isSameItem(newItem) && (newItem as ActivityInstructorItem).data == data &&
            newItem.highlighted == highlighted
    }
}
