/*
 * Binds one plan row by filling the name, price and renewal labels from an XpassPlansListModel and
 * forwarding button taps to a PlanActionListener. The item's selection state decides which of the
 * two buttons is shown.
 */
package com.cyvator.xpass.screens.plans.adapter

import android.view.View
import android.widget.Button
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.models.brand.ItemState
import com.cyvator.xpass.models.common.XpassPlansListModel

class PlanViewHolder(view: View) : BaseViewHolder(view){

    private val buyButton: Button = view.findViewById(R.id.btnBuy)
    private val cancelButton: Button = view.findViewById(R.id.btnCancel)
    private val lblName: CommonLabel = view.findViewById(R.id.lblPlanName)
    private val lblPrice: CommonLabel = view.findViewById(R.id.lblPrice)
    private val lblDescription: CommonLabel = view.findViewById(R.id.lblDescription)

    fun bind(item: XpassPlansListModel, listener: PlanActionListener) {
        // Listeners are replaced on every bind, so a recycled holder reports the item it currently
        // shows. The 500 ms debounce drops repeat taps inside that window.
        buyButton.setOnClickListener(DebouncedClickListener(500L, scope = scopeOf()) { listener.onBuy(item) })
        cancelButton.setOnClickListener(DebouncedClickListener(500L, scope = scopeOf()) { listener.onCancel(item) })
        // Exactly one button is visible: a selectable item shows Buy and hides Cancel, and a
        // non-selectable item does the reverse.
        buyButton.visibility = if (item.selectionState.isSelectable) View.VISIBLE else View.GONE
        cancelButton.visibility = if (item.selectionState.isSelectable) View.GONE else View.VISIBLE
        lblName.setTextValue(item.pointsLabel)
        lblPrice.setTextValue(item.priceLabel)
        lblDescription.setTextValue(item.getRenewalText(itemView.context))
    }
}
