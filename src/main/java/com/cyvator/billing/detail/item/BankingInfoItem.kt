/*
 * Shows one row of bank-account billing details in a list. createViewHolder wraps the inflated
 * view, and bind copies the details into the binding and registers this item as the row's click
 * listener. isSameItem and isContentSame drive diffing.
 */
package com.cyvator.billing.detail.item

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.billing.detail.entities.BillingDetails
import com.cyvator.cyclebar.R

class BankingInfoItem(
    private val details: BillingDetails?,
    private val titleRes: Int = R.string.title_bank_info,
    private val onClickAction: (() -> Unit)? = null
) : StatsItem<BankingInfoViewHolder>(), View.OnClickListener {
    private val layoutRes: Int = R.layout.item_banking_info

    override val layoutId: Int = layoutRes

    override fun createViewHolder(view: View): BankingInfoViewHolder = newViewHolder(view)

    fun newViewHolder(view: View): BankingInfoViewHolder {
        return BankingInfoViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: BankingInfoViewHolder) = bind(viewHolder)

    fun bind(viewHolder: BankingInfoViewHolder) {
        viewHolder.itemBinding.apply {
            // Null details set only these three values and the listener, and skip every field
            // filled below.
            setChecked(details != null)
            // This flag depends on whether a click action was passed, not on the details.
            setLoading(onClickAction != null)
            setCount(titleRes)
            details?.let { d ->
                val context = root.context
                setTitle("Bank Account")
                setSubtitle(context.getString(R.string.bank_account_mask, d.accountNumber))
                setHint(d.name)
                // A null isDefault counts as false.
                setEnabled(d.isDefault ?: false)
            }
        }
        viewHolder.itemBinding.setClickListener(this)
    }

    override fun onClick(view: View?) {
        onClickAction?.invoke()
    }

    /**
     * Any two BankingInfoItem instances match as the same row whatever their details, so
     * isContentSame alone decides whether the row changed.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean =
            newItem is BankingInfoItem

    /**
     * Compares BillingDetails through its equals; onClickAction is ignored, so a new lambda alone
     * does not make the content differ.
     */
    override fun isContentSame(newItem: StatsItem<*>): Boolean =
            newItem is BankingInfoItem &&
                    (newItem.titleRes == this.titleRes && newItem.details == this.details)
}
