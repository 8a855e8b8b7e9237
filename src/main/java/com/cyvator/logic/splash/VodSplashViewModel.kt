/*
 * Drives the VOD splash screen by keeping location updates from the view and routing on a continue
 * event. A logged in user goes straight to the go tab selection. Anyone else first has the nearby
 * studios loaded for the last location, the go studio saved and keep-logged-in set. Progress is
 * shown and hidden by navigating to dedicated screen names around that request.
 */
package com.cyvator.logic.splash

import com.cyvator.api.entities.booking2.LocationsResponse
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.splash.VodSplashContract
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.StudioRepository

import timber.log.Timber

class VodSplashViewModel(schedulersProvider: SchedulersProvider,
                         private val authService: AuthService,
                         private val studiosService: StudioRepository) : VodSplashContract.ViewModel(schedulersProvider) {

   /**
    * Starts at 0,0, so a continue before any location update searches around that point.
    */
   private var lastLocation: LatLng = LatLng(0.0, 0.0)

   override fun onViewEvent(event: VodSplashContract.ViewEvent) {
      when(event) {
         is VodSplashContract.ViewEvent.Continue -> onEntered()
         is VodSplashContract.ViewEvent.LocationUpdate -> lastLocation = event.location
      }
   }

   private fun onEntered() {
      // Not logged in: look up the GO studio for the last location
      if(!authService.isLoggedIn) {
         loadNearbyStudio(lastLocation)
      }
      // Otherwise just show the go tab selection
      else {
         showGoTabSelection()
      }
   }

   private fun loadNearbyStudio(location: LatLng) {
      showProgress(true)
      // On success the response must hold exactly one location whose id contains "-go", because
      // single throws when none or several match.
      val disposable = studiosService.getStudiosNearby(location)
         .observeOn(schedulersProvider.io())
         .applyIoToMainSchedulers(schedulersProvider)
         .subscribe({ response: LocationsResponse ->
            val goStudio = response.locations.single { it.id.contains("-go") }

            authService.setKeepLoggedIn(true)
            studiosService.saveStudio(goStudio)

            showProgress(false)
            showGoTabSelection()
         }, {
            Timber.tag("Studio Map Screen").e(it)
            // On failure only the progress is hidden, which leaves the user on the splash screen.
            showProgress(false)
         })
      bindToLifecycle(disposable)
   }

   private fun showProgress(show: Boolean) {
      if (show) {
         navigate(NavigationAction.DisplayScreen("show_progress"))
      } else {
         navigate(NavigationAction.DisplayScreen("hide_progress"))
      }
   }

   private fun showGoTabSelection() {
      navigate(NavigationAction.DisplayScreen("gotab_selection"))
   }
}
