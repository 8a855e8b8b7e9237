package com.cyvator.core.splash

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface SplashContract {

    /**
     * The splash screen shows only the logo and renders no state; the view model decides where the
     * app goes next.
     */
    object ViewState

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ViewState, Any>(ViewState, schedulersProvider)
}
