/*
 * Declares the onboarding contract: an empty view state, a single Start action, and a view model
 * base seeded with that state.
 */
package com.cyvator.core.onboarding

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface OnboardingContract {

    class ViewState

    sealed class Action {
        object Start : Action()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Action>(ViewState(), schedulersProvider)
}
