/*
 * Logs a Throwable at error level through Timber, in a form usable as a method reference.
 */
package com.cyvator.logic.home.presenters

import timber.log.Timber

internal object BrandStatsErrorLogReference {
    @JvmStatic
    fun logError(e: Throwable) {
        Timber.e(e)
    }
}
