package com.cyvator.billing.update

import com.cyvator.core.DismissListener

/**
 * Dismiss hooks for update screens: dismiss() beside DismissListener.onDismiss().
 */
interface UpdateCallbacks: DismissListener {
    fun dismiss()
}
