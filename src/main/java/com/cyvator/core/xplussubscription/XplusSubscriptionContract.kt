/*
 * Declares a subscription prompt contract whose state carries no data and whose only actions are
 * subscribing or dismissing.
 */
package com.cyvator.core.xplussubscription

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface XplusSubscriptionContract {

    /**
     * Has no fields, so the state cannot tell one moment from another.
     */
    class SubscriptionViewState

    sealed class SubscriptionAction {
        object Subscribe : SubscriptionAction()
        object DismissSubscription : SubscriptionAction()
    }

    /**
     * Each view model starts from a new SubscriptionViewState instance.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<SubscriptionViewState, SubscriptionAction>(SubscriptionViewState(), schedulersProvider)
}
