package com.cyvator.logic.splash

import com.cyvator.api.connectivity.NetworkConnectivityMonitor
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.entities.Optional
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.splash.SplashContract
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.UserRepository
import com.cyvator.logic.home.MilestoneRepository

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.HttpException

import timber.log.Timber

import java.util.concurrent.TimeUnit

class SplashViewModel(schedulersProvider: SchedulersProvider,
                      private val connectivityChangesProvider: NetworkConnectivityMonitor,
                      private val authService: AuthService,
                      private val stringProvider: ResourceLookup,
                      private val userService: UserRepository,
                      private val milestoneProvider: MilestoneRepository)
   : SplashContract.ViewModel(schedulersProvider) {

   init {
      // The flow starts on construction, so each new instance runs it exactly once.
      startSplashFlow()
   }

   private fun startSplashFlow() {
      // Updates the session first, then looks for a newly unlocked milestone
      val fetchMilestonesSingle = updateSessionIfLoggedIn().andThen(fetchUnlockedMilestone())

      // Keeps the splash logo on screen for a minimum amount of time
      val splashLogoDisplaySingle = Completable.timer(SPLASH_DELAY_SECONDS, TimeUnit.SECONDS, schedulersProvider.computation())
         .toSingleDefault(0)

      // Waits for both singles, then routes the user
      val switchMaps = SingleZipHelper.zipSingles(fetchMilestonesSingle, splashLogoDisplaySingle, schedulersProvider.io())
         .applyIoToMainSchedulers(schedulersProvider)
         .subscribe({ done ->
            // Get the screen we should route to given the state of the network and the stored flags
            val nextScreen = when {
               // This is checked only after the zip succeeds, at least SPLASH_DELAY_SECONDS later,
               // and it takes priority over the onboarding flag.
               !connectivityChangesProvider.isConnected() -> "error"

               // Flag not set yet: set it and show the onboarding
               !userService.isSyncEnabled() -> {
                  // The flag is set before the route is returned, so onboarding is shown only on
                  // the first launch that gets this far online.
                  userService.setSyncEnabled(true)

                  "onboarding"
               }
               // A logged out user who is still stored falls through to home.
               !authService.isLoggedIn && !authService.isGuestMode -> "auth"

               else -> "home"
            }

            // Send the navigation action along with the unlocked milestone, if any
            navigate(NavigationAction.DisplayScreen(nextScreen, done.first.value))
         }, Timber::e)

      bindToLifecycle(switchMaps)
   }

   /**
    * Returns the last completed milestone when it is above the stored progress, otherwise an empty [Optional].
    */
   private fun fetchUnlockedMilestone() : Single<Optional<MilestoneUnlockedDto>> {
      // Milestones are only loaded for a logged in user
      return Single.defer<List<Milestone>> {
         // The defer makes isLoggedIn read at subscription time rather than when the Single is
         // built.
         if(authService.isLoggedIn) milestoneProvider.loadMilestones() else Single.just(emptyList<Milestone>())
      }
         .map { milestones ->
            // Get the previously stored milestone progress
            val prevMilestone = userService.getRefreshInterval()

            val milestoneUnlocked = stringProvider.getString(22)

            var unlockedMilestone: MilestoneUnlockedDto? = null

            // Nothing stored yet: store the progress of the last milestone without showing anything
            if(prevMilestone == -1) {
               milestones.lastOrNull()?.let {
                  // With an empty list nothing is stored, so the next launch takes this branch
                  // again.
                  userService.setRefreshInterval(it.progress)
               }
            }
            // Otherwise check the last completed milestone against the stored progress
            else {
               milestones.lastOrNull { it.isComplete }?.let {
                  // Example: stored 40 with threshold 50 builds the DTO and leaves 40 stored; with
                  // threshold 30 the milestone's progress is stored instead.
                  if(prevMilestone < it.threshold) {
                     unlockedMilestone = MilestoneUnlockedDto(milestone = it, displayName = milestoneUnlocked)
                  } else {
                     userService.setRefreshInterval(it.progress)
                  }
               }
            }
            // An Optional holding null becomes the null milestone passed to DisplayScreen.
            Optional(unlockedMilestone)
         }

         // On any error there is no milestone to show
         .onErrorReturnItem(Optional())
   }

   /**
    * Refreshes the session and the user profile when logged in; a 403 response logs the user out.
    */
   private fun updateSessionIfLoggedIn(): Completable = if(authService.isLoggedIn) {
      // Both requests run concurrently; other errors are ignored
      Completable.mergeArray(
         authService.fetchCurrentSession().toCompletable().observeOn(schedulersProvider.io()),
         userService.getUserProfile(true)
            .firstOrError()
            .toCompletable()
            .observeOn(schedulersProvider.io()))
         .onErrorResumeNext {
            // Every error is logged before deciding whether to log out.
            Timber.tag(TAG).e(it)

            // A 403 forbidden response logs the user out
            if(it is HttpException && it.code() == 403) {
               authService.logout()
            }
            // Otherwise we just let them continue
            else {
               Completable.complete()
            }
         }
   } else Completable.complete()

   private companion object {
      // The route is posted after whichever is longer, this delay or the network work.
      const val SPLASH_DELAY_SECONDS = 2L
      const val TAG = "Splash Screen"
   }
}
