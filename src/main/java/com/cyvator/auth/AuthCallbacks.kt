/*
 * Declares three callbacks for implementers: onSignUp, onForgotPassword and onDismiss2.
 */
package com.cyvator.auth

interface AuthCallbacks {
  fun onSignUp()
  fun onForgotPassword()
  fun onDismiss2()
}
