/*
 * Declares the state and actions for a billing-detail screen, plus an abstract view model base
 * whose state always starts from the default ViewState.
 */
package com.cyvator.core.billing.detail

import com.cyvator.core.billing.detail.entities.BillingDetails
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface BillingDetailContract {
  /**
   * The defaults describe a screen that is still loading, with no details yet.
   */
  data class ViewState(
      val isLoading: Boolean = true,
      val isError: Boolean = false,
      val billingDetails: BillingDetails? = null,
      val bankingDetails: BillingDetails? = null
  )

  sealed class ViewAction {
    object Dismiss : ViewAction()
    object Confirm : ViewAction()
  }

  abstract class ViewModel(schedulersProvider: SchedulersProvider) :
      BaseViewModel<ViewState, ViewAction>(ViewState(), schedulersProvider)
}
