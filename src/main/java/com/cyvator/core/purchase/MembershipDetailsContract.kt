/*
 * Declares the membership details contract: a view state that starts loading with no billing
 * details or error, one Load action, and a view model base seeded with that state.
 */
package com.cyvator.core.purchase

import com.cyvator.core.billing.detail.entities.BillingDetails
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface MembershipDetailsContract {

    data class ViewState(
        val isLoading: Boolean = true,
        val billingDetails: BillingDetails? = null,
        val error: String? = null,
    )

    sealed class Action {
        object Load : Action()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, Action>(ViewState(), schedulersProvider)
}
