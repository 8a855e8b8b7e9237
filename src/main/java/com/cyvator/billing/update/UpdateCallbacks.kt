package com.cyvator.billing.update

import com.cyvator.core.DismissListener

/**
 * Dismiss hook for update screens; it adds no members beyond DismissListener.
 */
interface UpdateCallbacks: DismissListener {
    fun dismiss()
}
