package com.cyvator.account

import com.cyvator.core.DismissListener

/**
 * Presenter for the account screens
 */
interface AccountPresenter : DismissListener {

    /**
     * Sets the studio name
     */
    fun setStudioName(studioName: String?)

    /**
     * Hides progress
     */
    fun hideProgress()
}
