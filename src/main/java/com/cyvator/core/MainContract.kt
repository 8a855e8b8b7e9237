/*
 * Declares the main screen's state, one-shot actions and view-model base. The view model starts
 * from a ViewState with the network warning and guest mode off and the schedule tabs shown.
 */
package com.cyvator.core

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface MainContract {

  sealed class ViewAction {
    data class ScreenChange(val isNotOverlayable: Boolean) : ViewAction()
  }

  data class ViewState(
      val showNetworkUnavailable: Boolean = false,
      val guestMode: Boolean = false,
      val scheduleTabsShown: Boolean = true)

  interface ViewEvent

  abstract class ViewModel(
      schedulersProvider: SchedulersProvider
  ) : BaseViewModel<ViewState, ViewAction>(ViewState(), schedulersProvider)
}
