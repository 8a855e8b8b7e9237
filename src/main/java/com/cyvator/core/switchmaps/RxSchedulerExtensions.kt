/*
 * RxJava extensions that subscribe work on the provider's io scheduler and deliver results on its
 * main-thread scheduler, plus emitter helpers that signal only while the subscriber is still
 * attached.
 */
package com.cyvator.core.switchmaps

import com.cyvator.core.schedulers.SchedulersProvider
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * A null disposable counts as inactive, the same as a disposed one.
 */
val io.reactivex.disposables.Disposable?.isActive: Boolean
  get() = this != null && !isDisposed

/**
 * subscribeOn moves the upstream work to io while observeOn moves downstream delivery to the main
 * thread; the four overloads below repeat this for the other stream types.
 */
fun <T> Single<T>.applyIoToMainSchedulers(schedulersProvider: SchedulersProvider): Single<T> =
    subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())

fun <T> Maybe<T>.applyIoToMainSchedulers(schedulersProvider: SchedulersProvider): Maybe<T> =
    subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())

fun <T> Observable<T>.applyIoToMainSchedulers(schedulersProvider: SchedulersProvider): Observable<T> =
    subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())

fun <T> io.reactivex.Flowable<T>.applyIoToMainSchedulers(schedulersProvider: SchedulersProvider): io.reactivex.Flowable<T> =
    subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())

fun Completable.applyIoToMainSchedulers(schedulersProvider: SchedulersProvider): Completable =
    subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())

/**
 * Completion is skipped once the downstream has disposed.
 */
fun CompletableEmitter.tryOnComplete() {
    if (!isDisposed) onComplete()
}

/**
 * The value is dropped when the downstream has already disposed.
 */
fun <T : Any> SingleEmitter<T>.tryOnSuccess(value: T) {
    if (!isDisposed) onSuccess(value)
}
