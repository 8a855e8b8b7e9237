/*
 * Single dismiss callback, implemented by ConfirmationDialog for its item presenter.
 */
package com.cyvator.core

interface OkListener {
    fun onDismiss()
}
