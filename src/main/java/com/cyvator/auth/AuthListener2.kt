package com.cyvator.auth

import com.cyvator.core.Refreshable

/**
 * Adds login and register click callbacks on top of Refreshable.
 */
interface AuthListener2 : Refreshable {
  /**
   * Called when the login button is clicked.
   */
  fun onLoginClicked()

    /**
     * Called when the register button is clicked.
     */
    fun onRegisterClicked()
}
