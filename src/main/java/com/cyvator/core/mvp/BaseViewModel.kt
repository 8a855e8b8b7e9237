/*
 * Holds a screen's state and passes view events on to subclasses. State lives in a BehaviorSubject
 * seeded with the initial state, so each new observer first gets the latest value. The view must
 * assign viewEvents before ON_RESUME reaches this observer. The stream is then subscribed once on
 * the io scheduler and dropped at ON_DESTROY. Navigation actions sent through navigate() reach
 * whoever called observeNavigationActions().
 */
package com.cyvator.core.mvp

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.UnicastSubject

abstract class BaseViewModel<VS, VE>(
    initialState: VS,
    val schedulersProvider: SchedulersProvider
) : ViewModel(), LifecycleObserver {

    private val stateSubject = BehaviorSubject.createDefault(initialState)

    var viewEvents: Observable<VE>? = null

    var state: VS = initialState
        set(value) {
            field = value
            // A null state is stored but not emitted, since RxJava 2 subjects reject null items.
            value?.let { stateSubject.onNext(it) }
        }

    open val stateObservable: Observable<VS>
        get() = stateSubject

    private val disposables = CompositeDisposable()
    private val lifecycleDisposables = CompositeDisposable()
    private val tag: String = javaClass.name
    private var navigationActions = UnicastSubject.create<NavigationAction>()
    private var isSubscribed = false

    override fun onCleared() {
        // Only subscriptions added through bindToLifecycle end here; the view-event subscription
        // ends at ON_DESTROY instead.
        disposables.clear()
    }

    open fun onViewEvent(viewEvent: VE) {}

    protected fun bindToLifecycle(disposable: Disposable): Disposable {
        return disposable.also { disposables.add(it) }
    }

    private fun trackSubscription(subscription: Disposable): Disposable {
        return subscription.also { lifecycleDisposables.add(it) }
    }

    open fun observeNavigationActions(): Observable<NavigationAction> {
        // A UnicastSubject serves a single observer, so a fresh one takes its place afterwards
        return navigationActions.doOnDispose(Action {
            navigationActions = UnicastSubject.create()
        })
    }

    protected fun navigate(action: NavigationAction) {
        navigationActions.onNext(action)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewInactive() {
        lifecycleDisposables.clear()
        isSubscribed = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewActive() {
        // isSubscribed is reset only at ON_DESTROY, so one subscription lasts across pause and
        // resume cycles.
        if (isSubscribed.not()) {
            subscribeToViewEvents()
        }
    }

    private fun subscribeToViewEvents() {
        viewEvents?.let {
            // The flag is set only when a stream exists, so while viewEvents is still null the
            // next resume tries again.
            isSubscribed = true
            // Events are both subscribed and handled on the io scheduler, so onViewEvent overrides
            // run off the main thread.
            it
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.io())
                .subscribe(
                    Consumer<VE> { event ->
                        this.onViewEvent(event)
                    },
                    Consumer<Throwable> { t ->
                        Log.e(tag, t.toString())
                        t.printStackTrace()
                    }
                )
                .also { trackSubscription(it) }
        }
    }
}
