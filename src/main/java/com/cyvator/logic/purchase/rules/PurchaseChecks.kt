/*
 * Answers purchase questions for a PurchasesResponse: each check builds on isCurrentlyValid (not
 * seemsExpired), adding an unlimited-package test or, in hasPurchasesOrCredit, a positive
 * remainingCredits fallback.
 */
package com.cyvator.logic.purchase.rules

import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.booking2.PurchasesResponse

fun Purchase.isCurrentlyValid(): Boolean {
    return !seemsExpired
}

fun PurchasesResponse.hasActivePurchases(): Boolean {
    return purchases.any { it.isCurrentlyValid() }
}

fun PurchasesResponse.hasUnlimitedMembership(): Boolean {
    return purchases.any { it.isCurrentlyValid() && it.purchasedPackage?.isUnlimited == true }
}

fun PurchasesResponse.hasPurchasesOrCredit(): Boolean {
    return hasActivePurchases() || remainingCredits > 0
}
