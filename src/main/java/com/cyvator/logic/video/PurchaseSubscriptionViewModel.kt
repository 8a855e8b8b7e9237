/*
 * Drives the subscription purchase screen. The user picks a plan, and a purchase event looks up
 * that plan's store product and starts the billing flow. Purchase results arrive separately, on
 * the billing repository's stream, which is watched from construction. A successful result is
 * registered with the content repository and then acknowledged with the store, after which the
 * class tracks analytics, posts a pause request on the result bus and closes the screen. Both
 * purchase paths read the plan from state, so SetPlan must come before Purchase.
 */
package com.cyvator.logic.video

import com.android.billingclient.api.Purchase
import com.cyvator.api.brand.Brand
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.PurchaseSubscriptionContract
import com.cyvator.core.video.entities.PurchasesResult
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.BillingException
import com.cyvator.logic.auth2.BillingRepository
import com.cyvator.logic.auth2.ContentRepository
import timber.log.Timber

class PurchaseSubscriptionViewModel constructor(
    schedulersProvider: SchedulersProvider,
    private val billingManager: BillingRepository,
    private val zypeService: ContentRepository,
    private val communicationBusProvider: ResultBus,
    private val errorHandler: ErrorParser,
    private val eventTracker: AnalyticsTracker,
    private val brand: Brand
) : PurchaseSubscriptionContract.ViewModel(schedulersProvider) {

    init {
        loadSubscriptionState()
    }

    override fun onViewEvent(event: PurchaseSubscriptionContract.Event) {
        when (event) {
            is PurchaseSubscriptionContract.Event.SetPlan -> state = state.copy(plan = event.plan)
            is PurchaseSubscriptionContract.Event.Purchase -> {
                eventTracker.trackEvent(AnalyticsEvents.VideoTapPurchase)
                purchaseSubscription(event)
            }
        }
    }

    private fun purchaseSubscription(event: PurchaseSubscriptionContract.Event.Purchase) {
        // requireNotNull throws before anything is subscribed if no plan was chosen. Completion
        // does nothing and leaves loading true; only the failure branches in this class reset it.
        billingManager.querySkuDetails(requireNotNull(state.plan).marketplaceId)
            .doOnSubscribe { state = state.copy(loading = true) }
            .flatMapCompletable { skuDetails -> billingManager.launchBillingFlow(event.activity, skuDetails) }
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(
                {},
                { throwable ->
                    Timber.e(throwable)
                    state = state.copy(loading = false)
                    navigate(NavigationAction.DisplayError(errorHandler.toMessage(throwable)))
                }
            )
            .also { bindToLifecycle(it) }
    }

    private fun loadSubscriptionState() {
        billingManager.purchaseResultsNullWrapped
            .applyIoToMainSchedulers(schedulersProvider)
            .onErrorReturn { PurchasesResult.Failure(it) }
            .subscribe(
                {
                    // Only the first purchase in a Success is handled.
                    when (it) {
                        is PurchasesResult.Success -> handlePurchaseModel(it.purchases.first())
                        is PurchasesResult.Failure -> {
                            val throwable = it.exception
                            Timber.e(throwable)
                            state = state.copy(loading = false)
                            // A user cancellation only resets loading. Any other error is shown,
                            // including non-billing exceptions, for which the safe cast yields
                            // null.
                            if ((throwable as? BillingException)?.isUserCancelled() != true) {
                                navigate(NavigationAction.DisplayError(errorHandler.toMessage(throwable)))
                            }
                        }
                    }
                },
                { Timber.e(it) }
            )
            .also { bindToLifecycle(it) }
    }

    private fun handlePurchaseModel(purchase: Purchase) {
        // Read once, so the analytics event names the plan this purchase was made for, even if
        // state changes before the chain completes.
        val plan = requireNotNull(state.plan)
        // andThen acknowledges the token only after the content repository accepts the purchase;
        // if that step fails, no acknowledgement is sent and the error is shown.
        zypeService.purchasePlan(plan, purchase)
            .andThen(billingManager.acknowledgePurchase(purchase.purchaseToken))
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(
                {
                    eventTracker.trackEvent(AnalyticsEvents.PurchaseSuccess(plan.name, brand.brand))
                    communicationBusProvider.postResult(StateUpdate.PauseRequest)
                    navigate(NavigationAction.CloseScreen())
                },
                { throwable ->
                    Timber.e(throwable)
                    state = state.copy(loading = false)
                    navigate(NavigationAction.DisplayError(errorHandler.toMessage(throwable)))
                }
            )
            .also { bindToLifecycle(it) }
    }
}
