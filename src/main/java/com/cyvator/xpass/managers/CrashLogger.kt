/*
 * Forwards log messages and caught exceptions to one Firebase Crashlytics instance, fetched once
 * when the companion object initializes.
 */
package com.cyvator.xpass.managers

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashLogger {
    companion object {
        private val crashlytics = FirebaseCrashlytics.getInstance()

        fun log(message: String) {
            crashlytics.log(message)
        }

        fun logException(ex: Throwable) {
            crashlytics.recordException(ex)
        }
    }
}
