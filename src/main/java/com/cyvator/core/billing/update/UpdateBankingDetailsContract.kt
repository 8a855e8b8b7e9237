/*
 * Defines the state and the single action for a bank-account update screen. The action carries the
 * entered details, the screen it came from and an optional package.
 */
package com.cyvator.core.billing.update

import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface UpdateBankingDetailsContract {
  data class ViewState(
      val isLoading: Boolean = false
  )

  sealed class ViewAction {

    data class UpdateBankingDetails(
        val updateBankingDetailsDto: UpdateBankingDetailsDto,
        val referringScreen: String,
        val packageDto: PackageDto?
    ) : ViewAction()
  }

  abstract class ViewModel(schedulersProvider: SchedulersProvider) :
      BaseViewModel<ViewState, ViewAction>(ViewState(), schedulersProvider)
}
