package com.cyvator.core.home

import io.reactivex.disposables.Disposable

/**
 * What the home screen offers its modules: a lifecycle for their subscriptions and a way to show
 * messages and errors.
 */
interface HomeModuleHost {
    fun bindDisposable(disposable: Disposable): Disposable
    fun showEvent(homeEvent: HomeContract.HostEvent)
}
