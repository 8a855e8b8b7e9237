/*
 * Binds a promo code row and, once at construction, hooks the amount input so that any edit wipes
 * the error and helper text left on its layout by an earlier validation.
 */
package com.cyvator.purchase.items

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.PaymentFormBinding as ItemPromoCodeBinding
import com.cyvator.extensions.afterTextChanged
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PromoCodeViewHolder(view: View) : StatsViewHolder(view) {

    // Clears the promo code error and helper text whenever the input changes.
    private class PromoErrorClearer(private val binding: ItemPromoCodeBinding) : (Editable, TextWatcher) -> Unit {
        /**
         * Both arguments are ignored, so the clearing happens after every edit.
         */
        override fun invoke(text: Editable, watcher: TextWatcher) {
            binding.amountLayout.error = null
            binding.amountLayout.helperText = null
        }
    }

    val itemBinding: ItemPromoCodeBinding by ViewHolderBindingDelegate(view)

    init {
        itemBinding.run {
            // This runs in init, so the listener is attached once per holder, when the holder is
            // created.
            amountInput.afterTextChanged(PromoErrorClearer(this))
        }
    }
}
