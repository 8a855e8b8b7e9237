package com.cyvator.core.home

import io.reactivex.subjects.Subject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class HomeViewModel2 {

    /**
     * Stays null until a subclass assigns it, so reads must handle null.
     */
    protected var view: HomeView? = null

    val compositeDisposable = CompositeDisposable()

    protected var state: Subject<HomeContract.HomeContent>? = null

    /**
     * Added subscriptions end only when compositeDisposable is cleared or disposed.
     */
    fun Disposable.bindToLifeycle() {
        compositeDisposable.add(this)
    }

    abstract fun getLayoutId(): Int

    abstract fun attachState(state: Subject<HomeContract.HomeContent>)

    abstract fun attachView(view: HomeView)

    open fun onEvent(event: HomeContract.ViewEvent) {}
}
