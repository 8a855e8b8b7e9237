package com.cyvator.core.splash

import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

/**
 * The video-on-demand splash: the user's location picks the nearest GO studio for a guest, then
 * the GO tab opens.
 */
interface VodSplashContract {

    object ViewState

    sealed class Event {
        object Entered : Event()
        data class LocationSelected(val location: LatLng) : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState, schedulersProvider)
}
