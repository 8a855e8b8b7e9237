/*
 * Handles the retry action on the error screen: when the device is online, it navigates to the
 * home screen for a logged in user and to the auth screen otherwise.
 */
package com.cyvator.logic.splash

import com.cyvator.api.connectivity.NetworkConnectivityMonitor
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.splash.ErrorContainerContract
import com.cyvator.logic.auth2.AuthService

class ErrorContainerViewModel(schedulersProvider: SchedulersProvider,
                              private val connectivityChangesProvider: NetworkConnectivityMonitor,
                              private val authService: AuthService)
   : ErrorContainerContract.ViewModel(schedulersProvider) {

   override fun onViewEvent(event: ErrorContainerContract.ViewEvent) {
      when(event) {
         is ErrorContainerContract.ViewEvent.Retry -> {
            routeToNextScreen()
         }
      }
   }

   private fun routeToNextScreen() {
      // While offline a retry does nothing, so the error screen stays until a later retry finds a
      // connection.
      if(connectivityChangesProvider.isConnected()) {
         val nextScreen = if(authService.isLoggedIn) "home" else "auth"
         navigate(NavigationAction.DisplayScreen(nextScreen))
      }
   }
}
