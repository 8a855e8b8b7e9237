/*
 * Routes every onboarding action to one screen by name: "home" when the user is logged in,
 * otherwise "auth".
 */
package com.cyvator.logic.onboarding

import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.onboarding.OnboardingContract
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.logic.auth2.AuthService

class OnboardingViewModel constructor(
    schedulersProvider: SchedulersProvider,
    private val authService: AuthService
) : OnboardingContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: OnboardingContract.Action) {
        // The event's type and content are ignored, and login status is read anew on each event.
        val destination = if (authService.isLoggedIn) "home" else "auth"
        navigate(NavigationAction.DisplayScreen(destination))
    }
}
