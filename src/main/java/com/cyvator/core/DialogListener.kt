/*
 * Single dismiss callback, implemented by CommonAlertDialog for its layout's presenter.
 */
package com.cyvator.core

interface DialogListener {
    fun onDismiss()
}
