/*
 * Drives the waiver step of sign-up. It loads the chosen studio's waiver text into the screen
 * state, then registers the user against that studio and navigates onward. View events come in
 * through onViewEvent and go to either selectLocation or register. Both read the shared location
 * field, which must be set before a Register event arrives. Each Rx chain runs on the io
 * scheduler, delivers on main and is bound to the lifecycle.
 */
package com.cyvator.logic.auth

import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.AuthEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.WaiverContract
import com.cyvator.core.auth.WaiverContract.WaiverAction
import com.cyvator.core.auth.toRegistrationRequest
import com.cyvator.core.entities.Optional
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.logic.auth2.StudioRepository
import com.cyvator.logic.auth2.UserRepository
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.functions.Consumer

class WaiverViewModel(
        schedulersProvider: SchedulersProvider,
        private val studiosService :StudioRepository,
        private val authService: AuthService,
        private val userService :UserRepository,
        private val errorHandler: ErrorParser,
        private val eventTracker : AnalyticsTracker,
        private val zypeService: ContentRepository
) : WaiverContract.ViewModel(schedulersProvider) {
    /**
     * Studio whose waiver is shown and whose id and name go into the registration request; it is
     * set by selectLocation, and reading it earlier throws.
     */
    lateinit var location: StudioDto

    override fun onViewEvent(event: WaiverAction) = onEvent(event)

    private fun onEvent(event: WaiverAction) {
        when (event) {
            is WaiverAction.Init -> {
                state = state.copy(isLoading = true, errorMessage = null)
                // load the waiver
                selectLocation(location)
            }
            is WaiverAction.LoadWaiver -> {
                // load the selected location
                if(!::location.isInitialized) {
                    // Only the first LoadWaiver loads anything; once a location is set, later ones
                    // are ignored.
                    selectLocation(event.location)
                }
            }
            is WaiverAction.Register -> with(location) {
                val params = toLocationParams()
                // The tap is tracked before the request is sent, so it is recorded even if
                // registration later fails.
                eventTracker.trackEvent(AuthEvents.SignWaiverFinishTapEvent(params, event.registrationFormDto.email))
                register(event)
            }
        }
    }
    private fun selectLocation(studio: StudioDto) {
        location = studio
        studiosService.getStudioWaiver(studio.id)
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe(Consumer {
                    // A waiver with no contract or body shows as empty text rather than null.
                    state = state.copy(isLoading = false, waiverText = it.contract?.body.orEmpty())
                },
                { error ->
                    Timber.tag("Waiver Screen").e(error)
                    state = state.copy(isLoading = false, errorMessage = errorHandler.toMessage(error))
                })
                .also { bindToLifecycle(it) }
    }

    private fun register(action: WaiverAction.Register): Unit = with(action) {
        // Builds the request from the studio's id and name, so registering needs location to be
        // set.
        val userRegistration = registrationFormDto.toRegistrationRequest(location.id, location.name)
        // After sign-up the profile reload and plan lookup run together. The profile result is
        // dropped and only the plan, the second value, reaches destinationOf, so a failed profile
        // reload fails the whole registration.
        authService.register(userRegistration)
                .flatMap { session ->
                    // refresh the profile, then pair the session with the plan to offer
                    SingleZipHelper.zipSingles(
                            userService.getUserProfile(true).firstOrError().ignoreElement().toSingleDefault(session),
                            vodPlanOf(navigationParams),
                            schedulersProvider.io())
                            .map { it.second }
                }
                .map { destinationOf(it.value, navigationParams) }
                .doOnSubscribe { state = state.copy(isLoading = true, isRegistering = true) }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe(Consumer {
                    eventTracker.trackEvent(AuthEvents.Success(location.toLocationParams(),userRegistration.email, false))
                    navigate(it)
                },Consumer { error ->
                    Timber.tag("Waiver Screen").e(error)
                    eventTracker.trackEvent(AuthEvents.Failure(location.toLocationParams(),userRegistration.email, false))
                    val errorMessage = errorHandler.toMessage(error)
                    // Loading flags are reset only here; on success the screen leaves through
                    // navigate instead.
                    state = state.copy(isLoading = false, isRegistering = false)
                    navigate(NavigationAction.DisplayError(errorMessage))
                })
                .also { bindToLifecycle(it) }
    }
    /**
     * Only a VOD_SUBSCRIPTION flow queries the content service. A plan comes back only when the
     * user still needs a subscription, and a lookup error becomes an empty value, so it cannot
     * fail registration.
     */
    private fun vodPlanOf(params: NavigationParams?): Single<Optional<PlanDto>> = when (params?.destination) {
        AuthFlowDestination.VOD_SUBSCRIPTION -> zypeService.getSubscriptionState()
                .map { Optional((it as? PlanAccessState.NeedSubscription)?.plan) }
                .onErrorReturnItem(Optional())
        else -> Single.just(Optional())
    }

    // Picks the screen to open once the registration has finished
    private fun destinationOf(plan: PlanDto?, params: NavigationParams?) = NavigationAction.DisplayScreen(
            screenName = when (params?.destination) {
                // For example, VOD_SUBSCRIPTION with no plan gives "previous" and with a plan
                // gives "vod_subscription", while null params give "home". The plan is passed as
                // data in every case, even when it is null.
                AuthFlowDestination.ACCOUNT_DETAIL -> "account_detail"
                AuthFlowDestination.PREVIOUS -> "previous"
                AuthFlowDestination.VOD_SUBSCRIPTION -> when (plan) {
                    null -> "previous"
                    else -> "vod_subscription"
                }
                else -> "home"
            },
            data = plan)

    companion object
}
