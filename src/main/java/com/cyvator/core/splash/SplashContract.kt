package com.cyvator.core.splash

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

/**
 * The splash screen shows the logo while its view model decides the first screen; it has no state
 * to render and takes no events.
 */
interface SplashContract {

    object ViewState

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Any>(ViewState, schedulersProvider)
}
