package com.cyvator.logic.auth

import com.cyvator.api.entities.booking.PasswordResetRequest
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.AuthEvents
import com.cyvator.core.analytics.mapping.LocationParamsMapper
import com.cyvator.core.auth.PasswordResetContract
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import timber.log.Timber

/**
 * Sends a password reset for an email at a chosen location and reports the outcome through state,
 * not navigation.
 */
class PasswordResetViewModel(
    schedulersProvider: SchedulersProvider,
    private val authService: AuthService,
    private val errorHandler: ErrorParser,
    private val eventTracker: AnalyticsTracker
) : PasswordResetContract.ViewModel(schedulersProvider) {

    override fun handleEvent(event: PasswordResetContract.PasswordResetAction) {
        when (event) {
            is PasswordResetContract.PasswordResetAction.PasswordResetRequest -> {
                requestPasswordReset(event)
            }
        }
    }

    private fun requestPasswordReset(request: PasswordResetContract.PasswordResetAction.PasswordResetRequest) {
        // The reset is keyed by the email plus the location id.
        val resetRequest = PasswordResetRequest(request.email, request.location.locationId)
        val request2 = authService.resetPassword(resetRequest)
            .doOnSubscribe { setState(state.withLoadingAndError(true, null)) }
        request2.applyIoToMainSchedulers(schedulersProvider)
                .subscribe({
                    eventTracker.trackEvent(AuthEvents.PasswordResetSuccessEvent(
                    LocationParamsMapper.toLocationParams(request.location)
                    ))
                    // Success only clears loading. The error was already set to null when the
                    // request started.
                    setState(state.copy(isLoading = false))
                },
                { error ->
                    eventTracker.trackEvent(AuthEvents.PasswordResetFailureEvent(
                        LocationParamsMapper.toLocationParams(request.location)
                    ))
                    Timber.tag("Forgot Password Screen").b(error)
                    // Failure stores a readable message in state and stops loading.
                    setState(state.withLoadingAndError(false, errorHandler.toMessage(error)))
                })
            .bindToLifecycle()
    }

    companion object
}
