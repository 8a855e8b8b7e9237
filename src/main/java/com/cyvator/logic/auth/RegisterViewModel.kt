/*
 * Handles the registration screen's actions: form input is kept in state, and the register tap is
 * tracked and moves to the waiver screen.
 */
package com.cyvator.logic.auth

import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.AuthEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.auth.RegisterContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider

class RegisterViewModel(
    schedulersProvider: SchedulersProvider,
    private val eventTracker: AnalyticsTracker,
) : RegisterContract.ViewModel(schedulersProvider) {

        override fun onViewEvent(event: RegisterContract.RegisterAction) {
            when (event) {
                is RegisterContract.RegisterAction.SaveRegistrationFormData -> {
                    // Storing the form data keeps it in state with no navigation or tracking.
                    state = state.copy(formData = event.formData)
                }

                is RegisterContract.RegisterAction.RegisterClick -> {
                    eventTracker.trackEvent(AuthEvents.RegisterNextTapEvent(
                        event.studio.toLocationParams(), event.email
                    ))
                    // The waiver screen gets no argument; the email and studio go only to the
                    // analytics event.
                    navigate(NavigationAction.DisplayScreen("sign_waiver"))
                }
            }
        }
    }
