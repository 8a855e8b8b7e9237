/*
 * Single dismiss callback; ConfirmListener extends it with a confirm action.
 */
package com.cyvator.core

interface DismissListener {
    fun onDismiss()
}
