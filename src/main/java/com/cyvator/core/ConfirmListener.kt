/*
 * Adds a confirm callback to the dismiss callback inherited from DismissListener.
 */
package com.cyvator.core

interface ConfirmListener : DismissListener {
    fun onConfirm()
}
