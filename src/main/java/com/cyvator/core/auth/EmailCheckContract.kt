/*
 * Declares the state and actions for an email check screen. The view model base hands
 * BaseViewModel a default ViewState with isLoading false, plus the schedulers provider. The sealed
 * action set lets a when over actions be exhaustive.
 */
package com.cyvator.core.auth

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface EmailCheckContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, EmailCheckAction>(ViewState(), schedulersProvider)

    data class ViewState(val isLoading: Boolean = false)

    sealed class EmailCheckAction {
        /**
         * navParams is nullable, so a check can be sent with no navigation context.
         */
        data class CheckEmail(val email: String, val navParams: NavigationParams?) : EmailCheckAction()
        data class OnXpassDeeplinkHandled(val params: XpassDeepLinkParams) : EmailCheckAction()
        object EmailCheckDismiss : EmailCheckAction()
        object EmailCheckCancel : EmailCheckAction()
    }
}
