package com.cyvator.xpassdialog

/**
 * What the pass download screen's buttons call: back closes the screen, the action button opens the pass site.
 */
interface XpassDownloadListener {
    fun navigateBack()
    fun openWebsite()
}
