/*
 * Possible end states of a purchase: none, cancelled by user or studio, or expired.
 */
package com.cyvator.core.purchase.entities

enum class PurchaseStatus {
    NONE, USER_CANCELLED, STUDIO_CANCELLED, EXPIRED
}
