package com.cyvator.auth

import com.cyvator.core.ConfirmListener

/**
 * Password-reset screen callbacks: confirmation through ConfirmListener, plus a back action.
 */
interface PasswordResetView : ConfirmListener {

  fun onBack()

}
