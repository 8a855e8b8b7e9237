/*
 * Single confirm callback; WarningDialogFragment implements it and hands itself to its binding.
 */
package com.cyvator.core

interface WarningDialogListener {

  fun onConfirm()
}
