/*
 * Callback that is told when billing details have been updated.
 */
package com.cyvator.billing.update

import com.cyvator.core.DismissListener

interface BillingUpdateListener : DismissListener {
  fun onBillingUpdated()
}
