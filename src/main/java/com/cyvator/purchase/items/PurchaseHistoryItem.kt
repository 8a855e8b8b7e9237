/*
 * Turns one purchase history record into a list row. The item keeps the record and creates the
 * matching view holder. On bind, it fills the binding with the record, a title for its type, an
 * optional status message and a price colour that depends on the status.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.cyclebar.R
import com.cyvator.core.purchase.entities.PurchaseHistory
import com.cyvator.core.purchase.entities.PurchaseStatus
import com.cyvator.extensions.getColorCompat
import com.cyvator.purchase.labels.getDisplayText
import com.cyvator.validation.ValidationMessage

class PurchaseHistoryItem(private val data: PurchaseHistory) : StatsItem<StatsViewHolder>() {

    override val layoutId = R.layout.item_purchase_history

    override fun createViewHolder(view: View) = newViewHolder(view)

    fun newViewHolder(view: View) = PurchaseHistoryViewHolder(view)

    /**
     * The base holder is cast here, so the adapter must pass a holder made by createViewHolder.
     * Any other type throws ClassCastException.
     */
    override fun bindViewHolder(viewHolder: StatsViewHolder) = bindViewHolder(viewHolder as PurchaseHistoryViewHolder)

    fun bindViewHolder(viewHolder: PurchaseHistoryViewHolder) {
        viewHolder.itemBinding.run {
            setPurchase(data)
            setTitle(data.type.getDisplayText(root.context))
            // Only the user-cancelled, studio-cancelled and expired statuses get a message. Every
            // other status passes null.
            setClassItem(when (data.status) {
                PurchaseStatus.USER_CANCELLED -> ValidationMessage.Res(R.string.booking_cancelled)
                PurchaseStatus.STUDIO_CANCELLED -> ValidationMessage.Res(R.string.booking_studio_cancelled)
                PurchaseStatus.EXPIRED -> ValidationMessage.Res(R.string.package_expired)
                else -> null
            })
            priceView.setTextColor(
                    priceView.context.getColorCompat(
                            when (data.status) {
                                // Every status except EXPIRED gets the cancelled colour, including
                                // statuses that are not cancelled.
                                PurchaseStatus.EXPIRED -> R.color.status_color_expired
                                else -> R.color.status_color_cancelled
                            }
                    )
            )
        }
    }

    /**
     * Any two history items match as the same row whatever their data. isContentSame then tells
     * them apart by data equality.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is PurchaseHistoryItem

    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem) && newItem is PurchaseHistoryItem && newItem.data == data

}
