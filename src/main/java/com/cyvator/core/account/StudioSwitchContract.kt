/*
 * Studio switch types. The view model's default state has all three flags false. SwitchStudio
 * names the target studio by id, SetSwitchData supplies the switch details, and Retry carries
 * nothing.
 */
package com.cyvator.core.account

import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface StudioSwitchContract {

    /** isUserStudio: the signed-in user already belongs to the target studio. */
    data class ViewState(
        val isLoading: Boolean = false,
        val isUserStudio: Boolean = false,
        val hasError: Boolean = false
    )

    sealed class Event {
        data class SwitchStudio(val studioId: String) : Event()
        data class SetSwitchData(val data: StudioSwitchDto) : Event()
        object Retry : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
