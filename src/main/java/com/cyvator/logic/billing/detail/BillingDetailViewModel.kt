/*
 * Drives the billing details screen, showing the first card payment source as billing details and
 * the first ACH source as banking details. Two sources write the same state fields: billing
 * updates posted on the result bus, and on-demand loads of the auth service's payment sources. A
 * separate bus subscription turns banking-set-as-default events into an alert navigation that
 * carries the current studio's ACH promo message. All subscriptions are bound to the lifecycle,
 * and construction starts the bus listeners before recording the screen event.
 */
package com.cyvator.logic.billing.detail

import com.cyvator.api.entities.booking2.PaymentSource
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.billing.detail.BillingDetailContract.ViewAction
import com.cyvator.core.billing.detail.BillingDetailContract.ViewModel
import com.cyvator.core.billing.detail.entities.toBillingDetails
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import timber.log.Timber

class BillingDetailViewModel(
    schedulersProvider: SchedulersProvider,
    private val authService: AuthService,
    private val busProvider: ResultBus,
    eventTracker: AnalyticsTracker
) : ViewModel(schedulersProvider) {

    companion object {
        /**
         * Used both as the tracked analytics event and as the log tag for load failures.
         */
        const val SCREEN_NAME = "Billing Details Screen"
    }

    init {
        subscribeToViewEvents()
        subscribeToBankingAlerts()
        eventTracker.trackEvent(SCREEN_NAME)
    }

    /**
     * Dismiss reloads while leaving the current details visible; Confirm first clears both details
     * and sets loading, which lets the error branch in loadPaymentSources flag a failure.
     */
    override fun onViewEvent(event: ViewAction) {
        when (event) {
            is ViewAction.Dismiss -> loadPaymentSources()
            is ViewAction.Confirm -> {
                state = state.copy(
                    isLoading = true,
                    isError = false,
                    billingDetails = null,
                    bankingDetails = null
                )
                loadPaymentSources()
            }
        }
    }

    private fun subscribeToViewEvents() {
        busProvider.getResults()
            .applyIoToMainSchedulers(schedulersProvider)
            .filter { it is StateUpdate.BillingDetailsUpdate }
            .map { it as StateUpdate.BillingDetailsUpdate }
            .subscribe(
                { billingUpdate ->
                    val paymentSources = billingUpdate.payment.paymentSources
                        ?: emptyList<PaymentSource>()

                    // A null payment list counts as empty and leaves both details null; with
                    // sources [ach A, card B, card C], billing shows B and banking shows A.
                    state = state.copy(
                        isLoading = false,
                        billingDetails = paymentSources.firstOrNull { it.type == "card" }?.toBillingDetails(),
                        bankingDetails = paymentSources.firstOrNull { it.type == "ach" }?.toBillingDetails()
                    )
                },
                Timber::e
            )
            .also { bindToLifecycle(it) }
    }

    private fun subscribeToBankingAlerts() {
        busProvider.getResults()
            .applyIoToMainSchedulers(schedulersProvider)
            .filter { it is StateUpdate.BankingSetAsDefault }
            .map { it as StateUpdate.BankingSetAsDefault }
            .subscribe(
                {
                    // The message may be null and is passed to the alert as is.
                    val alertMessage = authService.currentStudio?.achPromoMessage
                    navigate(NavigationAction.DisplayScreen(
                        "banking_default_alert",
                        alertMessage
                    ))
                },
                Timber::e
            )
            .also { bindToLifecycle(it) }
    }

    private fun loadPaymentSources() {
        authService.paymentSource
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(
                { paymentSourceResponse ->
                    val paymentSources = paymentSourceResponse.paymentSources
                        ?: emptyList<PaymentSource>()

                    state = state.copy(
                        isLoading = false,
                        billingDetails = paymentSources.firstOrNull { it.type == "card" }?.toBillingDetails(),
                        bankingDetails = paymentSources.firstOrNull { it.type == "ach" }?.toBillingDetails()
                    )
                },
                {
                    // Log errors
                    Timber.tag(SCREEN_NAME).e(it)
                    // Errors only surface when a load was pending; a failure during a Dismiss
                    // reload, when isLoading is false, is only logged, and the previous details
                    // stay on screen without an error flag.
                    if (state.isLoading) state = state.copy(
                        isLoading = false,
                        isError = true
                    )
                }
            )
            .also { bindToLifecycle(it) }
    }
}
