/*
 * Internal listener that adds sign-up, forgot-password and back callbacks to ConfirmListener.
 */
package com.cyvator.auth

import com.cyvator.core.ConfirmListener

internal interface AuthListener : ConfirmListener {
  fun onSignUp()
  fun onForgotPassword()
  fun onBack()
}
