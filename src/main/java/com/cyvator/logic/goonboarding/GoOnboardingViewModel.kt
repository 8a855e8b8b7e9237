/*
 * Turns each onboarding view state it receives into a request to show a named screen, and keeps no
 * state of its own.
 */
package com.cyvator.logic.goonboarding

import com.cyvator.core.goonboarding.GoOnboardingContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider

class GoOnboardingViewModel(
        schedulersProvider: SchedulersProvider
) : GoOnboardingContract.ViewModel(schedulersProvider) {
    /**
     * The incoming view state is used as the event itself, and each case hands a screen name to
     * the inherited navigate call.
     */
    override fun onViewEvent(event: GoOnboardingContract.ViewState) {
        when(event){
            GoOnboardingContract.ViewState.Loading-> navigate(NavigationAction.DisplayScreen("next_screen"))
            GoOnboardingContract.ViewState.Empty -> navigate(NavigationAction.DisplayScreen("download"))
            GoOnboardingContract.ViewState.Ready -> navigate(NavigationAction.DisplayScreen("subscription"))
        }
    }

}
