/*
 * Turns a PromoCodeState into the promo field's display: spinner, text, lock, helper note and
 * error. The submit button and the keyboard action both send the current label with APPLY to
 * applyPromoAction, and the icon sends an empty string with REMOVE. Any two promo rows match as
 * the same item and change when their states differ.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.purchase.PurchaseContract
import com.cyvator.cyclebar.R
import com.cyvator.extensions.onEditorAction
import com.cyvator.purchase.PurchaseAction

class PromoCodeItem(
    private val promoCodeState: PurchaseContract.PromoCodeState,
    private val applyPromoAction: (Pair<String, PurchaseAction>) -> Unit
) : StatsItem<PromoCodeViewHolder>() {

    private val layoutRes = R.layout.item_promo_code

    // layout resource id
    override val layoutId = layoutRes

    // creates the view holder
    override fun createViewHolder(view: View) = PromoCodeViewHolder(view)

    // binds the view holder
    override fun bindViewHolder(viewHolder: PromoCodeViewHolder) = viewHolder.itemBinding.run {
        setProgressVisible(promoCodeState.loading)
        label = promoCodeState.code
        // The binding flag named loading is true only for a settled, applied code. For example,
        // loading false, applied true and code "SAVE10" give true. Together with an in-flight
        // request, this flag locks the field.
        loading = promoCodeState.loading.not() && promoCodeState.applied && promoCodeState.code.isNotBlank()
        setLocked(promoCodeState.loading || loading)
        val resources = root.resources

        if (promoCodeState.errorMessage == null && promoCodeState.applied && promoCodeState.code.isNotBlank()) {
            amountLayout.helperText = resources.getString(R.string.purchase_promo_code_applied)
        }

        // The error is set 10 ms later on the field's queue. With an error message it shows
        // purchase_promo_code_error when not applied and purchase_promo_code_remove_error when
        // applied; without one it is cleared.
        amountLayout.postDelayed({
            amountLayout.error =
                if (promoCodeState.errorMessage != null) resources.getString(if (promoCodeState.applied.not()) R.string.purchase_promo_code_error
                else R.string.purchase_promo_code_remove_error) else null
        }, 10)

        submitButton.setOnClickListener { applyPromoAction(label.orEmpty() to PurchaseAction.APPLY) }
        iconView.setOnClickListener { applyPromoAction("" to PurchaseAction.REMOVE) }
        amountInput.onEditorAction { applyPromoAction(label.orEmpty() to PurchaseAction.APPLY) }
    }

    // same item
    override fun isSameItem(newItem: StatsItem<*>) = newItem is PromoCodeItem

    // same content
    override fun isContentSame(newItem: StatsItem<*>) = newItem is PromoCodeItem && newItem.promoCodeState == promoCodeState
}
