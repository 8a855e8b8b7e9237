package com.cyvator.logic.auth

import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.AuthEvents
import com.cyvator.core.analytics.mapping.LocationParamsMapper
import com.cyvator.core.auth.RegisterContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider

/**
 * Keeps registration form data in state and moves on to waiver signing.
 */
class RegisterViewModel(
    schedulersProvider: SchedulersProvider,
    private val eventTracker: AnalyticsTracker,
) : RegisterContract.ViewModel(schedulersProvider) {

        override fun handleEvent(event: RegisterContract.RegisterAction) {
            when (event) {
                is RegisterContract.RegisterAction.SaveRegistrationForm -> {
                    // Each save replaces the stored form data. No validation happens here.
                    setState(state.withFormData(event.formData))
                }

                is RegisterContract.RegisterAction.RegisterClick -> {
                    eventTracker.trackEvent(AuthEvents.RegisterNextTapEvent(
                        LocationParamsMapper.toLocationParams(event.studio), event.email
                    ))
                    // The register tap only tracks and navigates. No request is sent at this step.
                    navigate(NavigationAction.DisplayScreen("sign_waiver"))
                }
            }
        }
    }
