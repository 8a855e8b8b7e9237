/*
 * Declares the state and actions for a registration screen. The view model base starts from a
 * ViewState with no form data and passes the schedulers provider to BaseViewModel.
 */
package com.cyvator.core.auth

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto

interface RegisterContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, RegisterAction>(ViewState(), schedulersProvider)

    /**
     * formData starts null in the default state.
     */
    data class ViewState(
        val formData: RegistrationFormDto? = null,
    )

    sealed class RegisterAction {
        data class SaveRegistrationFormData(val formData: RegistrationFormDto) : RegisterAction()
        data class RegisterClick(val studio: StudioDto, val email: String) : RegisterAction()
    }
}
