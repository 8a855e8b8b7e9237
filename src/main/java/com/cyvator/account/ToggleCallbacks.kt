/*
 * Callbacks for a dismissable toggle that reports its new enabled state.
 */
package com.cyvator.account

import com.cyvator.core.DismissListener

interface ToggleCallbacks : DismissListener {
    fun onEnabledChanged(isEnabled: Boolean)
}
