/*
 * A Timber tree that sends every log of a priority other than verbose, debug or info to
 * Crashlytics. Priority, tag and message are set as custom keys before the report. A message
 * without a throwable is recorded as a new Exception. A Retrofit HttpException also adds the
 * request URL and error body, and it tracks an ApiError event when a tag is present.
 */
package com.cyvator.core

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.ErrorEvents
import retrofit2.HttpException
import timber.log.Timber

class CrashlyticsTree(private val eventTracker: AnalyticsTracker) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Discard tracking of verbose, debug and info logs
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }

        FirebaseCrashlytics.getInstance().setCustomKey("priority", priority)
        FirebaseCrashlytics.getInstance().setCustomKey("tag", tag ?: "")
        FirebaseCrashlytics.getInstance().setCustomKey("message", message)
        if (throwable == null) {
            FirebaseCrashlytics.getInstance().recordException(Exception(message))
        } else {
            if (throwable is HttpException) {
                // If the tag is set it is an API error and it is also sent to the event tracker
                tag?.let {
                    eventTracker.trackEvent(ErrorEvents.ApiError(tag, throwable.code()))
                }

                // Okio pulls up to Int.MAX_VALUE bytes into the source's buffer without consuming
                // them.
                val errorBodyCloned = throwable.response()?.errorBody()?.source()?.apply {
                    request(Int.MAX_VALUE.toLong()) // Buffer the entire body.
                }
                // Reading a clone of the buffer leaves the original bytes unread, so other readers
                // of the response body still get it.
                val errorBodyStr = errorBodyCloned?.buffer?.clone()?.readUtf8()
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "http_error_endpoint",
                    throwable.response()?.raw()?.request?.url?.toString() ?: ""
                )
                FirebaseCrashlytics.getInstance().setCustomKey("http_error_body", errorBodyStr ?: "")
            }
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

}
