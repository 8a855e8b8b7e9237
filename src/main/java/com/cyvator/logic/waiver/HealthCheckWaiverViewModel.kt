/*
 * Holds the health check waiver screen's state. The view sends WaiverAction events: these store
 * the profile and studio once, show the studio's waiver text, and on acceptance call the user
 * repository and navigate based on the outcome. location must be set by LoadWaiver before
 * DeclineWaiver arrives, because DeclineWaiver reads that lateinit property.
 */
package com.cyvator.logic.waiver

import com.cyvator.core.ErrorParser
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.waiver.HealthCheckWaiverContract
import com.cyvator.core.waiver.HealthCheckWaiverContract.WaiverAction
import com.cyvator.core.waiver.HealthCheckWaiverContract.WaiverAction.AcceptWaiver
import com.cyvator.core.waiver.HealthCheckWaiverContract.WaiverAction.DeclineWaiver
import com.cyvator.core.waiver.HealthCheckWaiverContract.WaiverAction.LoadProfile
import com.cyvator.core.waiver.HealthCheckWaiverContract.WaiverAction.LoadWaiver
import com.cyvator.logic.auth2.UserRepository

/**
 * Handler of actions and events from two sources:
 * 1. the health check waiver screen
 * 2. [userService] results of the above actions being executed
 *
 * @property userService used to accept the health check waiver
 * @property errorHandler turns errors into messages that can be displayed
 */
class HealthCheckWaiverViewModel constructor(
    schedulersProvider: SchedulersProvider,
    private val userService: UserRepository,
    private val errorHandler: ErrorParser
) : HealthCheckWaiverContract.ViewModel(schedulersProvider) {

  lateinit var location: StudioDto
  private lateinit var profile: UserProfileDto

  override fun onViewEvent(viewEvent: WaiverAction) {
    handleEvent(viewEvent)
  }

  fun handleEvent(event: WaiverAction) {
    // LoadProfile and LoadWaiver only take effect the first time, and later ones are ignored, so
    // the first studio and profile received stay in place.
    when (event) {
      is LoadProfile -> if (!::profile.isInitialized) setProfile(event.profile)
      is LoadWaiver -> if (!::location.isInitialized) updateStudio(event.location)
      is DeclineWaiver -> {
        // isLoading is set here, but updateStudio clears it straight away, so the net effect is
        // clearing the error and reloading the stored studio's waiver text.
        state = state.copy(
            isLoading = true,
            error = null
        )
        updateStudio(location)
      }
      is AcceptWaiver -> subscribeToViewEvents()
    }
  }

  private fun setProfile(profile: UserProfileDto) {
    this.profile = profile
  }

  private fun updateStudio(studio: StudioDto) {
    this.location = studio
    val healthCheckWaiver = studio.healthCheckWaiver

    // A studio with no waiver text shows an empty string rather than null.
    state = state.copy(waiverText = healthCheckWaiver ?: "", isLoading = false)
  }

  private fun subscribeToViewEvents() {
    // If covidWaiverError is true, the error screen opens. If it is false or userProfile is
    // missing, this screen closes. A failed request shows the message produced by errorHandler.
    userService.acceptHealthWaiver()
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ response ->
              if (response.userProfile?.covidWaiverError == true) {
                navigate(NavigationAction.DisplayScreen(HEALTH_CHECK_WAIVER_ERROR))
              } else {
                navigate(NavigationAction.CloseScreen())
              }
            }, { error ->
              navigate(NavigationAction.DisplayError(errorHandler.toMessage(error)))
            })
        .also { bindToLifecycle(it) }
  }

  companion object {
    private const val HEALTH_CHECK_WAIVER_ERROR = "health_check_waiver_error"
  }
}
