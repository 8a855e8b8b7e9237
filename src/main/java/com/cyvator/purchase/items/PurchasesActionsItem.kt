/*
 * Shows a pair of buttons in the purchases list. On bind, the right button runs the view-plans
 * callback and the left button runs the history callback, while the enabled flag sets the checked
 * state.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.cyclebar.R

class PurchasesActionsItem(val viewPlansAction: () -> Unit,
                           val historyAction: () -> Unit,
                           private val enabled: Boolean) : StatsItem<StatsViewHolder>() {
    override val layoutId = R.layout.item_purchases_actions

    override fun createViewHolder(view: View) = newViewHolder(view)

    fun newViewHolder(view: View) = PurchasesActionsViewHolder(view)

    override fun bindViewHolder(viewHolder: StatsViewHolder) = bindViewHolder(viewHolder as PurchasesActionsViewHolder)

    fun bindViewHolder(viewHolder: PurchasesActionsViewHolder) {
        viewHolder.itemBinding.run {
            setChecked(enabled)
            rightButton.setOnClickListener { viewPlansAction.invoke() }
            leftButton.setOnClickListener { historyAction.invoke() }
        }
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is PurchasesActionsItem

    /**
     * Reports equal content for any other actions item, even when the enabled flag or the
     * callbacks differ.
     */
    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)
}
