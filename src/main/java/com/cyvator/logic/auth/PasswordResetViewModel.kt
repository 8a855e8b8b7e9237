/*
 * Sends a password-reset request for an email at a given studio and reflects its progress in
 * screen state. The request is built from the event's email and location id. On subscription it is
 * flagged loading with any old error cleared, then it runs on IO with results on main. Success
 * tracks the event and clears loading; failure tracks, logs and stores a readable message.
 */
package com.cyvator.logic.auth

import com.cyvator.api.entities.booking.PasswordResetRequest
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.AuthEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.auth.PasswordResetContract
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import timber.log.Timber

class PasswordResetViewModel(
    schedulersProvider: SchedulersProvider,
    private val authService: AuthService,
    private val errorHandler: ErrorParser,
    private val eventTracker: AnalyticsTracker
) : PasswordResetContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: PasswordResetContract.PasswordResetAction) {
        when (event) {
            is PasswordResetContract.PasswordResetAction.PasswordResetEvent -> {
                requestPasswordReset(event)
            }
        }
    }

    private fun requestPasswordReset(request: PasswordResetContract.PasswordResetAction.PasswordResetEvent) {
        val resetRequest = PasswordResetRequest(request.email, request.location.id)
        val request2 = authService.resetPassword(resetRequest)
            .doOnSubscribe { state = state.copy(isLoading = true, errorMessage = null) }
        request2.applyIoToMainSchedulers(schedulersProvider)
                .subscribe({
                    eventTracker.trackEvent(AuthEvents.PasswordResetSuccess(
                    request.location.toLocationParams()
                    ))
                    // Success only tracks and clears loading; nothing navigates from here.
                    state = state.copy(isLoading = false)
                },
                { error ->
                    eventTracker.trackEvent(AuthEvents.PasswordResetFailure(
                        request.location.toLocationParams()
                    ))
                    Timber.tag("Forgot Password Screen").e(error)
                    // Failure is reported through state rather than navigation, so the view shows
                    // the message in place.
                    state = state.copy(isLoading = false, errorMessage = errorHandler.toMessage(error))
                })
            .also { bindToLifecycle(it) }
    }

    companion object
}
