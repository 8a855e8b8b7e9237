/*
 * Gives a purchase type's title: BOOKING uses the class booking title, and every other type uses
 * the purchase history one.
 */
package com.cyvator.purchase.labels

import android.content.Context
import com.cyvator.core.purchase.entities.PurchaseType
import com.cyvator.cyclebar.R

fun PurchaseType.getDisplayText(context: Context): String {
    return context.getString(when (this) {
        PurchaseType.BOOKING -> R.string.title_class_booking
        else -> R.string.title_history_purchase
    })
}
