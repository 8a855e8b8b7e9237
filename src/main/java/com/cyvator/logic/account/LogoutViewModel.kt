/*
 * Logs the user out on any logout event. It signs out through AuthService and then navigates to
 * the login screen. Separately, it runs the Refreshable task in a coroutine, independent of the Rx
 * chain.
 */
package com.cyvator.logic.account

import com.cyvator.core.account.LogoutContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.Refreshable
import com.cyvator.logic.auth2.AuthService

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class LogoutViewModel(
    schedulersProvider: SchedulersProvider,
    private val authService: AuthService,
    private val backendManager: Refreshable
) : LogoutContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: LogoutContract.LogoutEvent): kotlin.Unit  {
        handleEvent(event)
    }

    fun handleEvent(event: LogoutContract.LogoutEvent) {
        // The event's type is never checked, so every event triggers both steps.
        logout()
        logoutXpassUser()
    }

    private fun logout() {
        // A failed logout is only logged, and no navigation happens.
        authService
            .logout()
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(
                { navigate(NavigationAction.DisplayScreen("LOGIN")) },
                Timber::e
            )
            .also { bindToLifecycle(it) }
    }

    private fun logoutXpassUser() {
        // GlobalScope is not tied to this view model, so bindToLifecycle does not cancel this
        // work.
        GlobalScope.launch {
            backendManager.execute()
        }
    }
}
