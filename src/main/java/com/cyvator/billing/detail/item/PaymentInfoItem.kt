/*
 * Shows one row of payment-card billing details in a list. createViewHolder wraps the view, and
 * bind fills the binding from the details and sets this item as click listener. The two diff
 * checks compare only type, title resource and details.
 */
package com.cyvator.billing.detail.item

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.billing.detail.CardNameResolver
import com.cyvator.core.billing.detail.entities.BillingDetails
import com.cyvator.cyclebar.R

class PaymentInfoItem(
    private val details: BillingDetails?,
    private val titleRes: Int = R.string.title_payment_info,
    private val onClickAction: (() -> Unit)? = null
) : StatsItem<PaymentInfoViewHolder>(), View.OnClickListener {
    private val layoutRes: Int = R.layout.item_payment_info

    override val layoutId: Int = layoutRes

    override fun createViewHolder(view: View): PaymentInfoViewHolder = newViewHolder(view)

    fun newViewHolder(view: View): PaymentInfoViewHolder {
        return PaymentInfoViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: PaymentInfoViewHolder) = bind(viewHolder)

    fun bind(viewHolder: PaymentInfoViewHolder) {
        viewHolder.itemBinding.apply {
            // True only when details exist; with null details the card fields below stay unset.
            setEditMode(details != null)
            // This flag follows whether a click action was supplied.
            setShowActions(onClickAction != null)
            setLabelResId(titleRes)
            details?.let { d ->
                val context = root.context
                // CardNameResolver.resolve turns the card type into a string resource id, which is
                // then read and formatted into the title placeholder.
                val cardType = context.getString(CardNameResolver.resolve(d.cardType))
                setTitle(context.getString(R.string.card_name_placeholder, cardType))
                setSubtitle(context.getString(R.string.card_number_mask, d.cardNumber))
                // The hint puts two tab characters between the name and the formatted expiry
                // string.
                setHint(d.name + "\t\t" + context.getString(R.string.card_expiry_placeholder, d.expiry))
                // A null isDefault counts as false.
                setShowFooter(d.isDefault ?: false)
            }
        }
        viewHolder.itemBinding.setClickListener(this)
    }

    override fun onClick(view: View?) {
        onClickAction?.invoke()
    }

    /**
     * Every PaymentInfoItem matches any other as the same row, regardless of details.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean =
            newItem is PaymentInfoItem

    /**
     * Compares details through BillingDetails equals; a changed onClickAction is not part of the
     * comparison.
     */
    override fun isContentSame(newItem: StatsItem<*>): Boolean =
            newItem is PaymentInfoItem &&
                    (newItem.titleRes == this.titleRes && newItem.details == this.details)
}
