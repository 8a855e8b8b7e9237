package com.cyvator.core

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Set as RxJava's global error handler in CyvatorApplication.onCreate.
 */
internal object ErrorLogger : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    Timber.e(throwable)
  }
}
