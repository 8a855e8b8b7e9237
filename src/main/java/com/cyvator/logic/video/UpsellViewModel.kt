/*
 * Drives the upsell purchase screen: view events fill the plan list, start a store purchase for a
 * chosen plan, or leave for a web screen. The chosen plan is stored when a purchase starts and
 * read again when the purchase-result stream reports a success, so a success expects an earlier
 * OpenPlan event. That stream is subscribed once at construction. A success is acknowledged,
 * tracked, announced on the result bus as a pause request, and then the screen closes. Failures
 * clear loading and show an error unless the billing error says the user cancelled.
 */
package com.cyvator.logic.video

import com.android.billingclient.api.Purchase
import com.cyvator.api.brand.Brand
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.video.UpsellContract
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.core.video.entities.PurchasesResult
import com.cyvator.logic.ResultBus
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BillingException
import com.cyvator.logic.auth2.BillingRepository
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.logic.StateUpdate
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber

class UpsellViewModel(
    schedulersProvider: SchedulersProvider,
    private val billingManager: BillingRepository,
    private val zypeService: ContentRepository,
    private val communicationBusProvider: ResultBus,
    private val errorHandler: ErrorParser,
    private val eventTracker: AnalyticsTracker,
    private val authService: AuthService,
    private val brand: Brand
) : UpsellContract.ViewModel(schedulersProvider) {

    /**
     * Written by startPurchase and read by handlePurchase; while it is still null, handlePurchase
     * throws from requireNotNull.
     */
    private var selectedPlan: PlanDto? = null

    init {
        // Subscribing here, before any view event, means purchase results are observed for the
        // whole lifetime of the view model.
        observePurchases()
    }

    override fun onViewEvent(event: UpsellContract.UpsellEvent) {
        // ShowPlans takes the preferred plan id and the email from the session; CloseScreen opens
        // the studio's product URL under the "web" screen key.
        when (event) {
            is UpsellContract.UpsellEvent.ShowPlans ->
                state = state.copy(plans = event.plans, preferredPlanId = authService.sessionOrThrow.planUID,
                        email = authService.sessionOrThrow.email)
            is UpsellContract.UpsellEvent.OpenPlan ->
                startPurchase(event)
            is UpsellContract.UpsellEvent.CloseScreen ->
                navigate(NavigationAction.DisplayScreen("web", authService.studioOrThrow.productURL))
        }
    }

    /**
     * Only the error branch clears isLoading; after a successful launch, loading stays on until
     * observePurchases receives the purchase outcome.
     */
    private fun startPurchase(event: UpsellContract.UpsellEvent.OpenPlan) {
        selectedPlan = event.plan
        val skuId = event.plan.marketplaceId
        billingManager.querySkuDetails(skuId)
            .doOnSubscribe { state = state.copy(isLoading = true) }
            .flatMapCompletable { skuDetails -> billingManager.launchBillingFlow(event.activity, skuDetails) }
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(NoOpAction, Consumer {
                Timber.e(it)
                state = state.copy(isLoading = false)
                val error = errorHandler.toMessage(it)
                navigate(NavigationAction.DisplayError(error))
            })
            .also { bindToLifecycle(it) }
    }

    private fun observePurchases() {
        // onErrorReturn turns an upstream error into a single Failure item, after which the stream
        // completes, so ErrorLogger only receives exceptions thrown inside the consumer.
        billingManager.purchaseResultsNullWrapped
            .applyIoToMainSchedulers(schedulersProvider)
            .onErrorReturn(FailureMapper)
            .subscribe(Consumer {
                // A success handles only the first purchase in its list, and first() throws if
                // that list is empty.
                when (it) {
                    is PurchasesResult.Success -> handlePurchase(it.purchases.first())
                    is PurchasesResult.Failure -> {
                        Timber.e(it.exception)
                        state = state.copy(isLoading = false)
                        val billingException = it.exception as? BillingException
                        // A user-cancelled BillingException only clears loading; any other
                        // exception, including one that is not a BillingException, shows a
                        // message.
                        if (billingException == null || !billingException.isUserCancelled()) {
                            navigate(NavigationAction.DisplayError(errorHandler.toMessage(it.exception)))
                        }
                    }
                }
            }, ErrorLogger)
            .also { bindToLifecycle(it) }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Copied into a local so the acknowledgement callback reports the plan that was selected
        // when acknowledgement began.
        val selectedPlan = requireNotNull(this.selectedPlan)
        val purchaseToken = purchase.purchaseToken
        billingManager.acknowledgePurchase(purchaseToken)
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(Action {
                // The success is recorded with the plan name and brand, PauseRequest is posted for
                // other bus subscribers, and then the screen closes.
                eventTracker.trackEvent(AnalyticsEvents.PurchaseSuccess(selectedPlan.name, brand.brand))
                communicationBusProvider.postResult(StateUpdate.PauseRequest)
                navigate(NavigationAction.CloseScreen())
            }, Consumer {
                Timber.e(it)
                state = state.copy(isLoading = false)
                val error = errorHandler.toMessage(it)
                navigate(NavigationAction.DisplayError(error))
            })
            .also { bindToLifecycle(it) }
    }

    /**
     * Maps an error of the Observable chain to [PurchasesResult.Failure]
     * so that it is delivered through onNext()
     */
    private object FailureMapper : Function<Throwable, PurchasesResult> {
        override fun apply(t: Throwable): PurchasesResult = PurchasesResult.Failure(t)
    }

    /**
     * Launching the billing flow needs no completion work, because the outcome arrives through the
     * purchase-result stream.
     */
    private object NoOpAction : Action {
        override fun run() {}
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error)
        }
    }

}
