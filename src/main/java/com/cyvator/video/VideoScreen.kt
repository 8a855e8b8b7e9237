/*
 * Lifecycle screen contract for toggling the loading indicator and the error display.
 */
package com.cyvator.video

import com.cyvator.core.LifecycleScreen

interface VideoScreen : LifecycleScreen {

    fun showLoading()

    fun hideLoading()

    fun showError()
}
