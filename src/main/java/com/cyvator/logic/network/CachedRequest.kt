/*
 * Shares one Single among callers: a stored successful value is returned until forceRefresh is
 * set, and a request already in flight is reused instead of being started again.
 */
package com.cyvator.logic.network

import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
class CachedRequest<T : Any>(
    private val request: () -> Single<T>,
) {
    private var cachedValue: T? = null
    private var cachedSingle: Single<T>? = null

    fun setCachedValue(value: T) {
        cachedValue = value
    }

    fun setCachedSingle(single: Single<T>?) {
        cachedSingle = single
    }

    fun getOrFetch(forceRefresh: Boolean): Single<T> {
        return if (cachedValue != null && !forceRefresh) {
            Single.just(cachedValue as T)
        } else {
            // A running Single is reused even when forceRefresh is set. Otherwise a new request is
            // cached, stores its value on success and clears the shared Single when a subscriber
            // finishes.
            cachedSingle ?: request().cache()
                .doOnSuccess(Consumer { setCachedValue(it) })
                .doFinally(Action { setCachedSingle(null) })
                .apply { cachedSingle = this }
        }
    }
}
