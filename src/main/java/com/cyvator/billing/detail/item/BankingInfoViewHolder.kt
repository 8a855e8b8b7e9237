package com.cyvator.billing.detail.item

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.SignUpFormBinding as ItemBankingInfoBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class BankingInfoViewHolder(view: View) : b_2(view) {
    /**
     * The binding comes from a delegate built on this holder's view.
     */
    val itemBinding by ViewHolderBindingDelegate<ItemBankingInfoBinding>(view)
}
