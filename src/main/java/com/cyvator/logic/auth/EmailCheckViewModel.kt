/*
 * Turns the email-entry screen's actions into analytics events and navigation. onViewEvent tracks
 * each action first. It then either navigates at once or, for a checked email, asks
 * StudioRepository for the studios tied to that email. That lookup runs on IO with results on main
 * and raises isLoading while in flight. It clears isLoading on both outcomes, then picks login,
 * registration or studio selection from the result and the brand settings.
 */
package com.cyvator.logic.auth

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.isStudioRegistrationEnabled
import com.cyvator.api.entities.booking2.LocationsResponse
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.AuthEvents
import com.cyvator.core.auth.EmailCheckContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.StudioRepository
import timber.log.Timber

class EmailCheckViewModel(
    schedulersProvider: SchedulersProvider,
    private val eventTracker: AnalyticsTracker,
    private val studiosService: StudioRepository,
    private val brand: Brand,
    private val errorHandler: ErrorParser
) : EmailCheckContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: EmailCheckContract.EmailCheckAction) {
        when (event) {
            is EmailCheckContract.EmailCheckAction.CheckEmail -> {
                eventTracker.trackEvent(AuthEvents.WelcomeNextTapEvent(event.email))
                loadUserStudios(event.email, event.navParams?.studio)
            }
            is EmailCheckContract.EmailCheckAction.EmailCheckDismiss -> {
                eventTracker.trackEvent(AuthEvents.WelcomeContinueAsGuestEvent)
                navigate(NavigationAction.DisplayScreen("studio_selection", null))
            }
            is EmailCheckContract.EmailCheckAction.EmailCheckCancel -> {
                eventTracker.trackEvent(AuthEvents.WelcomeLoginEvent)
                navigate(NavigationAction.DisplayScreen("xpass_login", brand.brand.lowercase()))
            }
            is EmailCheckContract.EmailCheckAction.OnXpassDeeplinkHandled -> {
                eventTracker.trackEvent(AuthEvents.XpassChooseStudioEvent)
                // Only a non-empty access token leads on; an empty one is tracked but causes no
                // navigation. The token itself becomes the choose-studio screen's argument.
                event.params.accessToken.takeIf { it.isNotEmpty() }?.let { navigateToChooseStudio(it) }
            }
        }
    }

    private fun loadUserStudios(email: String, studio: StudioDto?) {
        studiosService.getUserStudios(email).applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = state.copy(isLoading = true) }
            .subscribe({ models: LocationsResponse ->
                val locations = models.locations
                // A null list and an empty list are treated alike, so either one falls through to
                // the registration or studio-selection branch.
                val isEmpty = locations == null || locations.isEmpty()
                // Below, sortedByDescending keys each studio on whether its id matches the chosen
                // one, and true sorts above false. The sort is stable, so for [A, B, C] with C
                // chosen the list becomes [C, A, B].
                state = state.copy(isLoading = false)
                // Fallback order: if studios were found, go to login with a copy of the list.
                // The chosen studio, when it is one of them, comes first: login takes the first.
                // Otherwise go to registration if the brand allows it, else to studio selection.
                // Both carry the email.
                navigate(if (!isEmpty) NavigationAction.DisplayScreen("login", locations?.let{ it.sortedByDescending { s -> s.id == studio?.id } })
                else if (brand.isStudioRegistrationEnabled()) {
                    NavigationAction.DisplayScreen("register", email)
                } else {
                    NavigationAction.DisplayScreen("studio_selection", email)
                })
            }) { e ->
                Timber.tag("Email Entry Screen").e(e)
                // A failed lookup clears loading and shows the parsed error message; no screen is
                // chosen.
                state = state.copy(isLoading = false)
                navigate(NavigationAction.DisplayError(errorHandler.toMessage(e)))
            }.also { bindToLifecycle(it) }
    }

    private fun navigateToChooseStudio(email: String) {
        navigate(NavigationAction.DisplayScreen("xpass_choose_studio", email))
    }

    companion object
}
