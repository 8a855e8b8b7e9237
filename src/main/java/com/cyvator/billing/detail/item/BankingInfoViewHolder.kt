/*
 * Holds the row view and exposes its binding, obtained through a delegate built from that view.
 */
package com.cyvator.billing.detail.item

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.SignUpFormBinding as ItemBankingInfoBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class BankingInfoViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding by ViewHolderBindingDelegate<ItemBankingInfoBinding>(view)
}
