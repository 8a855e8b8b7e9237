package com.cyvator.core.home

import io.reactivex.subjects.Subject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A module (card) of the home screen. The screen hands it the channel its states go to
 * ([attachView] with a subject, or [attachChannel]) and then the view it reports effects to, which
 * starts the loading; [layoutId] tells the modules apart (see HomeContract.ModuleLayouts).
 */
abstract class HomeViewModel2 {

    /**
     * Stays null until a subclass assigns it, so reads must handle null.
     */
    protected var view: HomeView? = null

    /** The channel this module's states go to; null until the screen attaches one. */
    protected var viewRelay: Subject<HomeContract.HomeContent>? = null

    val compositeDisposable = CompositeDisposable()

    abstract val layoutId: Int

    fun getState(): Subject<HomeContract.HomeContent>? = viewRelay

    protected fun bindToLifecycle(state: Subject<HomeContract.HomeContent>) {
        viewRelay = state
    }

    protected fun bindToLifecycle(view: HomeView) {
        this.view = view
    }

    protected fun bindChannel(channel: Subject<HomeContract.HomeContent>) = bindToLifecycle(channel)

    protected fun bindHost(host: HomeView) = bindToLifecycle(host)

    /**
     * Added subscriptions end only when compositeDisposable is cleared or disposed.
     */
    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun bindToLifecycle(disposable: Disposable) = addDisposable(disposable)

    @JvmName("addToLifecycle")
    protected fun Disposable.bindToLifecycle() {
        compositeDisposable.add(this)
    }

    open fun attachView(state: Subject<HomeContract.HomeContent>) = bindToLifecycle(state)

    open fun attachChannel(channel: Subject<HomeContract.HomeContent>) = attachView(channel)

    abstract fun attachView(view: HomeView)

    open fun onEvent(event: HomeContract.ViewEvent) {}
}
