/*
 * Host that shows home-screen effects and accepts a Disposable handed to it.
 */
package com.cyvator.core.home

import io.reactivex.disposables.Disposable

interface HomeView {
    fun showEvent(event: HomeContract.ViewEffect)
    fun bindDisposable(disposable: Disposable)
}
