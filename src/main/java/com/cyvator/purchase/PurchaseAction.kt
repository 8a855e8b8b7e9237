package com.cyvator.purchase

/**
 * Represents a purchase action.
 */
enum class PurchaseAction {
  /**
   * A purchase action either applies or removes; there is no neutral value.
   */
  APPLY, REMOVE
}
