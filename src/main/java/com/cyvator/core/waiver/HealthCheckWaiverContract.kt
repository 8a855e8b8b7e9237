/*
 * Declares the contract for a waiver screen: a state that starts out loading, the actions that
 * load a studio's waiver or a user profile and accept or decline it, and an abstract view model
 * typed to both. Subclasses supply the behaviour; the base class gets the default state.
 */
package com.cyvator.core.waiver

import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto

interface HealthCheckWaiverContract {

    /**
     * Every field has a default, so ViewState() is a loading screen with empty waiver text and no
     * profile. userDetails and updatedUserDetails hold a profile before and after a change.
     */
    data class ViewState(
            val isLoading: Boolean = true,
            val isProcessing: Boolean = false,
            val error: String? = null,
            val userDetails: UserProfileEntity? = null,
            val updatedUserDetails: UserProfileEntity? = null,
            val waiverText: String = "",
            val errorMessage: String? = null
    )

    sealed class WaiverAction {
        data class LoadWaiver(val location: StudioDto) : WaiverAction()
        data class LoadProfile(val profile: UserProfileDto) : WaiverAction()
        /**
         * Accept and decline carry no data, so each is a single shared object.
         */
        object AcceptWaiver : WaiverAction()
        object DeclineWaiver : WaiverAction()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, WaiverAction>(ViewState(), schedulersProvider)
}
