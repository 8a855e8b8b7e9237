/*
 * Defines the state, the user actions and the abstract view model base for an account details
 * view, following a state-plus-action pattern. The abstract ViewModel hands BaseViewModel a
 * ViewState built entirely from defaults plus the schedulers provider, so every subclass starts
 * from a not-loading, empty state.
 */
package com.cyvator.core.account

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.profile.entities.LogbookDeeplinkParams
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.entities.PlanAccessState

interface AccountDetailContract {
    /**
     * studioId and userToken default to empty strings rather than null, and isPurchaseEnabled is
     * the only flag that starts true.
     */
    data class ViewState(
            val isLoading: Boolean = false,
            val isRestoringPurchase: Boolean = false,
            val name: String? = null,
            val studioId: String = "",
            val studioName: String? = null,
            val hasPurchases: Boolean = false,
            val isGuestMode: Boolean = false,
            val isPurchaseEnabled: Boolean = true,
            val isVodEnabled: Boolean = false,
            val isLogbookEnabled: Boolean = false,
            val userToken: String = "",
            val vodSubscriptionState: PlanAccessState? = null,
            val isLogbookConnected: Boolean = false,
            val email: String? = null,
            val versionNumber: String? = null,
    )

    /**
     * Actions without data are singleton objects, so a when over Action can match them directly.
     */
    sealed class Action {
        object Init : Action()

        object Open : Action()
        object Close : Action()
        object Load : Action()
        object Reset : Action()
        object Start : Action()
        object Stop : Action()
        object Pause : Action()
        object Resume : Action()
        object Retry : Action()
        object Back : Action()
        object Refresh : Action()
        object Dismiss : Action()
        /**
         * The only action that carries data: the logbook deeplink parameters that were handled.
         */
        data class OnLogbookDeeplinkHandled(val params: LogbookDeeplinkParams): Action()
    }

    abstract class ViewModel(
            schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ViewState, Action>(ViewState(), schedulersProvider)
}
