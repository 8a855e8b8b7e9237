/*
 * Reacts to subscription screen events. Dismissing the screen starts a purchase restore through
 * the RevenueCat login service and reports the outcome as navigation, while Subscribe does nothing
 * here.
 */
package com.cyvator.logic.xplussubscription

import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.xplussubscription.XplusSubscriptionContract
import com.cyvator.core.xplussubscription.XplusSubscriptionContract.SubscriptionAction
import com.cyvator.logic.auth2.RevenueCatLogin

/**
 * Handler of the subscription screen events.
 *
 * @property revenueCatService restores the user's purchases
 * @property stringProvider provides the texts shown to the user
 */
class XplusSubscriptionViewModel constructor(
        schedulersProvider: SchedulersProvider,
        private val revenueCatService: RevenueCatLogin,
        private val stringProvider: ResourceLookup
) : XplusSubscriptionContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(viewEvent: SubscriptionAction) {
        handleEvent(viewEvent)
    }

    fun handleEvent(event: SubscriptionAction) {
        when (event) {
            SubscriptionAction.DismissSubscription -> {
                subscribeToViewEvents()
            }
            SubscriptionAction.Subscribe -> {
                // nothing to do
            }

        }
    }

    private fun subscribeToViewEvents() {
        // On success, a snackbar shows the string with id 25 from the lookup; on failure, the
        // error handed back by the service is shown as it is. No disposable or lifecycle binding
        // is involved, since restorePurchases works through callbacks.
        revenueCatService.restorePurchases(onSuccess = {
            navigate(NavigationAction.Snackbar(stringProvider.getString(25)))

        }, onError = { error ->
            navigate(NavigationAction.DisplayError(error))
        })
    }
}
