package com.cyvator.core.splash

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.entities.LatLng

interface VodSplashContract {

    /**
     * The video splash renders no state; progress and the way on come as navigation actions.
     */
    object ViewState

    sealed class ViewEvent {
        /** The user tapped the continue button. */
        object Continue : ViewEvent()

        /** Where the user is, or the studio's location when location is denied. */
        data class LocationUpdate(val location: LatLng) : ViewEvent()
    }

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ViewState, ViewEvent>(ViewState, schedulersProvider)
}
