package com.cyvator.core.splash

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

/**
 * The no-connection screen: a retry button, and the route once the connection is back.
 */
interface ErrorContainerContract {

    object ViewState

    sealed class Event {
        object Retry : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState, schedulersProvider)
}
