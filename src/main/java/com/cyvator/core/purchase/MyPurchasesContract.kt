/*
 * Declares the purchases screen contract: a view state with studio, purchases, subscriptions and
 * credit count, the actions the screen sends, and a view model base that starts from the default
 * state.
 */
package com.cyvator.core.purchase

import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface MyPurchasesContract {

    /**
     * Defaults start not loading, with empty studio fields, null lists, zero credits and
     * purchasing enabled.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val error: String? = null,
        val studioName: String = "",
        val studioId: String = "",
        val purchases: List<Purchase>? = null,
        val subscriptions: List<VodSubscriptionsPlan>? = null,
        val floatingCredits: Int = 0,
        val isPurchaseEnabled: Boolean = true
    )

    sealed class Action {
        object Load : Action()
        object Refresh: Action()
        object Close : Action()
        object Restore : Action()
        data class ViewMembership(val purchase: Purchase) : Action()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, Action>(ViewState(), schedulersProvider)
}
