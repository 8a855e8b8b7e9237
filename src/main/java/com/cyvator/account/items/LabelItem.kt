/*
 * Describes a text label row that binds its string and visibility flag and acts as its own click
 * listener, forwarding taps to an optional callback.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class LabelItem(
        private val data: String,
        private val enabled: Boolean = false,
        private val onClick: (() -> Unit)? = null
) : StatsItem<ActivityLabelViewHolder>(), View.OnClickListener {
    override val layoutId = R.layout.item_activity_label

    override fun createViewHolder(view: View) = ActivityLabelViewHolder(view)

    override fun bindViewHolder(viewHolder: ActivityLabelViewHolder) {
        viewHolder.itemBinding.apply {
            setLabel(data)
            setVisible(enabled)
            setClickListener(this@LabelItem)
        }
    }

    /**
     * If no callback was given, taps are ignored.
     */
    override fun onClick(view: View) { onClick?.invoke() }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is LabelItem

    /**
     * The cast runs only after isSameItem confirms the type. The callback is not compared, so
     * swapping only the callback triggers no rebind.
     */
    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)
            && (newItem as LabelItem).run { data == this@LabelItem.data
            && enabled == this@LabelItem.enabled }

}
