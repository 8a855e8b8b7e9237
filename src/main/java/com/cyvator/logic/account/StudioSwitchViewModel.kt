/*
 * Switches the signed-in user to another studio. A SwitchStudio event checks whether the target is
 * among the user's studios and stores the answer in state. SetSwitchData then saves the switch
 * details and logs in if the studio is the user's and a saved credential exists; otherwise it
 * opens sign-up. Any other event retries login with the last request that was built, and each
 * attempt is reported to analytics.
 */
package com.cyvator.logic.account

import com.cyvator.api.entities.booking.LoginRequest
import com.cyvator.api.entities.booking2.LocationsResponse
import com.cyvator.core.account.StudioSwitchContract
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.AuthEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.analytics.mapping.toPackageParams
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.StudioRepository
import io.reactivex.functions.Function
import timber.log.Timber

class StudioSwitchViewModel(schedulersProvider: SchedulersProvider,
                            private val eventTracker: AnalyticsTracker,
                            private val authService: AuthService,
                            private val studiosService: StudioRepository)
    : StudioSwitchContract.ViewModel(schedulersProvider) {

    /**
     * Only prepareLoginRequest assigns this, and login() reads it, so the assignment must happen
     * before any login or retry.
     */
    private lateinit var loginRequest: LoginRequest
    /**
     * Assigned on SetSwitchData. prepareLoginRequest and trackSwitch both read it, so that event
     * must come before either runs.
     */
    private lateinit var data: StudioSwitchDto

    override fun onViewEvent(event: StudioSwitchContract.Event) {
        when {
            event is StudioSwitchContract.Event.SwitchStudio -> requestSwitch(event.studioId)
            event is StudioSwitchContract.Event.SetSwitchData -> {
                data = event.data
                prepareLoginRequest()
            }
            else -> login()
        }
    }

    private fun requestSwitch(studioId: String) {
        val studiosObservable = studiosService.getUserStudios(authService.sessionOrThrow.email)
                .doOnSubscribe { state = state.copy(isLoading = true) }
                .map(StudioMatchFunction(studioId))
        bindToLifecycle(studiosObservable.applyIoToMainSchedulers(schedulersProvider)
                .subscribe(
                        { state = state.copy(isLoading = false, isUserStudio = it) },
                        {
                            Timber.tag("Studio Switch Tray").e(it)
                            state = state.copy(isLoading = false)
                        }
                ))
    }

    private fun prepareLoginRequest() {
        // isUserStudio is set when a SwitchStudio check completes, so that result must be in state
        // before SetSwitchData for the login path to be taken.
        if (state.isUserStudio) {
            val email = authService.sessionOrThrow.email
            // When no credential is stored for this email and studio, the elvis branch sends the
            // user to sign-up instead of logging in.
            authService.loadCredential(email, data.targetStudio.id)
                    ?.let {
                        loginRequest = LoginRequest(data.targetStudio.id,
                                data.targetStudio.name, email, it)
                        login()
                    }
                    ?: routeToSignUp()
        } else {
            routeToSignUp()
        }
    }

    private fun login() {
        bindToLifecycle(authService.login(loginRequest)
                .doOnSubscribe {
                    state = state.copy(isLoading = true, hasError = false)
                    // Tracking runs on subscribe, so each login attempt, retries included, records
                    // one switch event.
                    trackSwitch()
                }.applyIoToMainSchedulers(schedulersProvider).subscribe(
                        { state = state.copy(isLoading = false); navigate(NavigationAction.DisplayScreen("previous")) },
                        {
                            Timber.tag("Studio Switch Tray").e(it)
                            // hasError stays set until the next attempt subscribes, which resets
                            // it to false.
                            state = state.copy(isLoading = false, hasError = true)
                        }
                ))

    }

    private fun routeToSignUp() {
        trackSwitch()
        navigate(NavigationAction.DisplayScreen("sign_up"))
    }

    /**
     * Package details are used when present; otherwise the event carries the target studio's
     * location parameters.
     */
    private fun trackSwitch() = data.packageDetails?.let {
        eventTracker.trackEvent(AuthEvents.SwitchStudio(data.referringScreen, packageParams = it.toPackageParams()))
    } ?: eventTracker.trackEvent(AuthEvents.SwitchStudio(data.referringScreen, data.targetStudio.toLocationParams()))

    // True when the user's studios include the requested one
    private class StudioMatchFunction(private val studioId: String) : Function<LocationsResponse, Boolean> {
        // The id must match exactly, and an empty locations list gives false.
        override fun apply(response: LocationsResponse) = response.locations.any { it.id == studioId }
    }

    companion object
}
