/*
 * Tells whether a purchase history entry was a booking or a purchase.
 */
package com.cyvator.core.purchase.entities

enum class PurchaseType {
    BOOKING, PURCHASE
}
