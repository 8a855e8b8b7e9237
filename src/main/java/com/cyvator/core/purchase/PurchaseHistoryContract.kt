/*
 * Declares the purchase history screen's contract. The view model starts from a state that is
 * loading, with no purchases and no error. Refresh is its only event.
 */
package com.cyvator.core.purchase

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.purchase.entities.PurchaseHistory
import com.cyvator.core.schedulers.SchedulersProvider

interface PurchaseHistoryContract {

    data class ViewState(
        val purchases: List<PurchaseHistory> = emptyList(),
        val isLoading: Boolean = true,
        val errorMessage: String? = null
    )

    sealed class Event {
        object Refresh : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
