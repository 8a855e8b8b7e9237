/*
 * Declares the state and actions for a password reset screen. Its view model base starts from a
 * ViewState that is not loading and has no error message.
 */
package com.cyvator.core.auth

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto

interface PasswordResetContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, PasswordResetAction>(
            ViewState(),
            schedulersProvider
        )

    /**
     * A null errorMessage, the default, means there is no error to show.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val errorMessage: String? = null
    )

    sealed class PasswordResetAction {
        /**
         * location takes a StudioDto, like the studio fields in the other contracts.
         */
        data class PasswordResetEvent(val email: String, val location: StudioDto) :
            PasswordResetAction()
    }
}
