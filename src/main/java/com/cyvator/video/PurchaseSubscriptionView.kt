/*
 * Screen contract that adds a retry callback to dismissal handling.
 */
package com.cyvator.video

import com.cyvator.core.DismissListener

interface PurchaseSubscriptionView: DismissListener {
  fun onRetry()
}
