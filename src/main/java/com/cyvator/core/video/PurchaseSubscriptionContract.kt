package com.cyvator.core.video

import android.app.Activity
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.entities.PlanDto

/**
 * Buying one video plan through Play Billing.
 */
interface PurchaseSubscriptionContract {

    data class ViewState(
        val plan: PlanDto? = null,
        val loading: Boolean = false
    )

    sealed class Event {
        data class SetPlan(val plan: PlanDto) : Event()
        /** The billing flow needs the activity it is launched from. */
        data class Purchase(val activity: Activity) : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
