/*
 * Same contract pattern for switching between a user's studios: ViewState holds the studio list
 * with loading and error flags, Action covers reload, navigation and signing into a chosen
 * StudioDto, and the ViewModel starts from defaults with an empty list.
 */
package com.cyvator.core.account

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto

interface AccountSwitchContract {
    data class ViewState(
            val isLoading: Boolean = false,
            val studioName: String? = null,
            val isError: Boolean = false,
            val isAuthError: Boolean = false,
            val userStudios: List<StudioDto> = listOf()
    )

    sealed class Action {
        object Reload : Action()

        object Back : Action()

        object Dismiss : Action()
        data class SignInClick(val studioDto: StudioDto) : Action()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ViewState, Action>(ViewState(), schedulersProvider)
}
