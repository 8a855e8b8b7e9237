/*
 * Declares the state and actions for a login screen. The view model base starts from a ViewState
 * with isLoading false and passes the schedulers provider to BaseViewModel.
 */
package com.cyvator.core.auth

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto

interface LoginContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, LoginAction>(ViewState(), schedulersProvider)

    data class ViewState(val isLoading: Boolean = false)

    sealed class LoginAction {
        /**
         * Bundles the typed credentials with the chosen studio; navigationParams may be null.
         */
        data class Login(
            val email: String,
            val password: String,
            val studio: StudioDto,
            val navigationParams: NavigationParams?
        ) : LoginAction()
        /**
         * Needs only the studio, since no email is collected here.
         */
        data class ForgotPassword(val studio: StudioDto) : LoginAction()
    }
}
