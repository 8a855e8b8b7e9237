/*
 * Submits new banking details as a payment source through AuthService and reports the outcome to
 * the screen, to ResultBus listeners and to analytics. onViewEvent routes the view action to
 * submitBankingDetails, which builds the request and analytics parameters, then runs
 * updatePaymentSource on IO schedulers with its callbacks delivered on the main thread. The shared
 * state's isLoading flag is raised when the request is subscribed to and cleared on either
 * outcome, before any result is posted or navigation happens.
 */
package com.cyvator.logic.billing.update

import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AddCardEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.analytics.mapping.toPackageParams
import com.cyvator.core.billing.update.UpdateBankingDetailsContract
import com.cyvator.core.billing.update.toAddPaymentDetailsRequest
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import timber.log.Timber

class UpdateBankingDetailsViewModel(
    schedulersProvider: SchedulersProvider,
    private val authService: AuthService,
    private val eventTracker: AnalyticsTracker,
    private val errorHandler: ErrorParser,
    private val communicationBroker: ResultBus,
) : UpdateBankingDetailsContract.ViewModel(schedulersProvider) {

  override fun onViewEvent(event: UpdateBankingDetailsContract.ViewAction) {
    when (event) {
      is UpdateBankingDetailsContract.ViewAction.UpdateBankingDetails -> submitBankingDetails(event)
    }
  }

  /**
   * The request, location and package parameters are built once, before subscribing, so the
   * success and failure events carry the same values; packageParams is null when the action has no
   * packageDto.
   */
  private fun submitBankingDetails(details: UpdateBankingDetailsContract.ViewAction.UpdateBankingDetails) {
    val addPaymentDetailsRequest = details.updateBankingDetailsDto.toAddPaymentDetailsRequest()
    val location = authService.studioOrThrow.toLocationParams()
    val packageParams = details.packageDto?.toPackageParams()

    val paymentDetailsSubscription = authService.updatePaymentSource(addPaymentDetailsRequest)
        .applyIoToMainSchedulers(schedulersProvider)
        .doOnSubscribe { state = state.copy(isLoading = true) }
        .subscribe({ credit ->
          state = state.copy(isLoading = false)
          communicationBroker.postResult(StateUpdate.BillingDetailsUpdate(credit))
          // Also notify listeners when the new payment source was made the default one
          if (addPaymentDetailsRequest.isDefault == true) {
            communicationBroker.postResult(StateUpdate.BankingSetAsDefault(credit))
          }
          navigate(NavigationAction.DisplayScreen("previous"))
          eventTracker.trackEvent(AddCardEvents.AddNewCardSuccess(location, packageParams, details.referringScreen))
        }, { throwable ->
          Timber.tag("Add Credit Card Screen").e(throwable)
          state = state.copy(isLoading = false)
          val errorMessage = errorHandler.readErrorBody(throwable)
          // A null message from readErrorBody becomes an empty string, so the error is still
          // displayed.
          navigate(NavigationAction.DisplayError(errorMessage.orEmpty()))
          eventTracker.trackEvent(AddCardEvents.AddNewCardFailure(location, packageParams, details.referringScreen))
        })

    // The subscription is handed to bindToLifecycle instead of being dropped.
    bindToLifecycle(paymentDetailsSubscription)
  }
}
