package com.cyvator.core.video

import android.app.Activity
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.entities.PlanDto

/**
 * The video subscription pitch: the plans on offer, the member's preferred one, and buying one.
 */
interface UpsellContract {

    data class ViewState(
        val plans: UpsellScreenParams? = null,
        val preferredPlanId: String? = null,
        val isLoading: Boolean = false,
        val email: String = ""
    )

    sealed class UpsellEvent {
        data class ShowPlans(val plans: UpsellScreenParams) : UpsellEvent()
        /** The billing flow needs the activity it is launched from. */
        data class OpenPlan(val activity: Activity, val plan: PlanDto) : UpsellEvent()
        object CloseScreen : UpsellEvent()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, UpsellEvent>(ViewState(), schedulersProvider)
}
