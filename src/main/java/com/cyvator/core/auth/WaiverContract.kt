/*
 * Defines the waiver screen's contract: actions to load a studio's waiver and to register a user,
 * the state shown meanwhile, and an abstract view model seeded with the default ViewState.
 */
package com.cyvator.core.auth

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto

interface WaiverContract {

    sealed class WaiverAction {
        object Init : WaiverAction()
        /**
         * navigationParams is optional and travels with the form.
         */
        data class Register(val registrationFormDto: RegistrationFormDto, val navigationParams: NavigationParams?) : WaiverAction()
        data class LoadWaiver(val location: StudioDto) : WaiverAction()
    }

    data class ViewState(
        val isLoading: Boolean = true,
        val isRegistering: Boolean = false,
        val waiverText: String = "",
        val errorMessage: String? = null
    )

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, WaiverAction>(
            initialState = ViewState(),
            schedulersProvider = schedulersProvider
        )
}
