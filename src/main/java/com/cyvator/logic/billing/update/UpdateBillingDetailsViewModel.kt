/*
 * Sends updated billing details as a payment source update through AuthService and reports the
 * result to the screen, to ResultBus listeners and to analytics. onViewEvent routes the single
 * view action to submitBillingDetails, which converts the DTO, runs the request on IO schedulers
 * with its callbacks on the main thread, and toggles the shared isLoading state around it. Unlike
 * the banking flow, success posts only BillingDetailsUpdate and sends no default-source
 * notification.
 */
package com.cyvator.logic.billing.update

import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AddCardEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.analytics.mapping.toPackageParams
import com.cyvator.core.billing.update.UpdateBillingDetailsContract
import com.cyvator.core.billing.update.toUpdateBillingDetailsRequest
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import timber.log.Timber

class UpdateBillingDetailsViewModel(
    schedulersProvider: SchedulersProvider,
    private val authService: AuthService,
    private val eventTracker: AnalyticsTracker,
    private val errorHandler: ErrorParser,
    private val communicationBroker: ResultBus
) : UpdateBillingDetailsContract.ViewModel(schedulersProvider) {

  override fun onViewEvent(event: UpdateBillingDetailsContract.ViewAction) {
    when (event) {
      is UpdateBillingDetailsContract.ViewAction.UpdateBillingDetails -> submitBillingDetails(event)
    }
  }

  private fun submitBillingDetails(details: UpdateBillingDetailsContract.ViewAction.UpdateBillingDetails) {
    val addPaymentDetailsRequest = details.updateBillingDetailsDto.toUpdateBillingDetailsRequest()
    // studioOrThrow is read before the request stream is created, so if it throws, no request is
    // sent.
    val location = authService.studioOrThrow.toLocationParams()
    val packageParams = details.packageDto?.toPackageParams()

    val paymentDetailsSubscription = authService.updatePaymentSource(addPaymentDetailsRequest)
        .applyIoToMainSchedulers(schedulersProvider)
        .doOnSubscribe { state = state.copy(isLoading = true) }
        .subscribe({ credit ->
          state = state.copy(isLoading = false)
          communicationBroker.postResult(StateUpdate.BillingDetailsUpdate(credit))
          navigate(NavigationAction.DisplayScreen("previous"))
          eventTracker.trackEvent(AddCardEvents.AddNewCardSuccess(location, packageParams, details.referringScreen))
        }, { throwable ->
          Timber.tag("Add Credit Card Screen").e(throwable)
          state = state.copy(isLoading = false)
          val errorMessage = errorHandler.readErrorBody(throwable)
          // readErrorBody may return null, which becomes an empty string so that DisplayError is
          // still sent.
          navigate(NavigationAction.DisplayError(errorMessage.orEmpty()))
          eventTracker.trackEvent(AddCardEvents.AddNewCardFailure(location, packageParams, details.referringScreen))
        })

    bindToLifecycle(paymentDetailsSubscription)
  }
}
