/*
 * Logout view model types: a LogoutState with no fields, one event LogoutClicked, and a base that
 * passes BaseViewModel a new LogoutState.
 */
package com.cyvator.core.account

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface LogoutContract {

    class LogoutState

    sealed class LogoutEvent {
        object LogoutClicked : LogoutEvent()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<LogoutState, LogoutEvent>(LogoutState(), schedulersProvider)
}
