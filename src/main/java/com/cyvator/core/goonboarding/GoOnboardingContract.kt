/*
 * Declares the go-onboarding contract: an empty model, loading, empty and ready states, and an
 * abstract view model that seeds BaseViewModel with a new Model.
 */
package com.cyvator.core.goonboarding

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface GoOnboardingContract {

    class Model {}

    sealed class ViewState {
        object Loading : ViewState()
        object Empty : ViewState()
        object Ready : ViewState()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<Model, ViewState> (Model(), schedulersProvider) {

    }

}
