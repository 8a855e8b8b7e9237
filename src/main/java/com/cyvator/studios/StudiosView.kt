/*
 * Screen contract for switching between loading and content, plus the ConfirmListener callbacks.
 */
package com.cyvator.studios

import com.cyvator.core.ConfirmListener

interface StudiosView : ConfirmListener {
    fun showLoading()

    fun showContent()

}
