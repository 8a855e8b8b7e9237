package com.cyvator.core.splash

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface ErrorContainerContract {

    /**
     * The no-connection screen's texts are fixed, so it renders no state.
     */
    object ViewState

    sealed class ViewEvent {
        /** The user tapped retry. */
        object Retry : ViewEvent()
    }

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ViewState, ViewEvent>(ViewState, schedulersProvider)
}
