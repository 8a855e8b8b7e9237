/*
 * Static placeholder row for missing recent class data: all instances match in identity and
 * content, and bind leaves the inflated layout untouched.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class NoRecentClassDataItem : StatsItem<NoRecentClassDataViewHolder>() {
    override val layoutId = R.layout.item_no_recent_class_data

    override fun createViewHolder(view: View) = NoRecentClassDataViewHolder(view)

    override fun isSameItem(newItem: StatsItem<*>) = newItem is NoRecentClassDataItem

    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)

    override fun bindViewHolder(viewHolder: NoRecentClassDataViewHolder) {}
}
