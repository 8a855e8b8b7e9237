/*
 * Wraps a Play Billing client in RxJava streams. A behavior subject tracks the connection, and
 * each query or flow method reads it first, reconnecting when it holds Loading or Error, then
 * waits past Empty for the next state. Idle runs the client call inside a Single or Completable,
 * and Error fails with the stored exception. Purchase outcomes do not come back through those
 * calls: onPurchasesUpdated pushes them to a publish subject that callers observe.
 */
package com.cyvator.logic.auth2

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.cyvator.core.switchmaps.isActive
import com.cyvator.core.switchmaps.tryOnSuccess
import com.cyvator.core.video.entities.PurchasesResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Registers itself as the client's purchases listener, so the updates the client reports land in
 * onPurchasesUpdated.
 */
class BillingRepository(billingClientBuilder: BillingClient.Builder) : PurchasesUpdatedListener {

    private val billingClient: BillingClient =
        billingClientBuilder
            .setListener(this)
            .enablePendingPurchases()
            .build()

    /**
     * States used here are Loading at start and after a disconnect, Empty while a setup is
     * pending, Idle after a successful setup and Error after a failed one. The latest state is
     * replayed to each new subscriber, so a call made while Idle proceeds at once.
     */
    private val connectionState: BehaviorSubject<UiState> =
        BehaviorSubject.createDefault(UiState.Loading)

    /**
     * Subscribers only see results reported after they subscribe.
     */
    private val purchaseResults: PublishSubject<PurchasesResult> =
        PublishSubject.create()

    /**
     * Exposes the subject only as an Observable, so callers cannot push results.
     */
    val purchaseResultsNullWrapped: Observable<PurchasesResult>
        get() = purchaseResults
    /**
     * This block must stay below the fields, because startConnection writes connectionState, which
     * exists only once its declaration has run.
     */
    init {
        startConnection()
    }

    // Reconnects when the client is disconnected or the last setup failed.
    private fun ensureConnectedState(): Observable<UiState> {
        // Empty means a setup is already pending and Idle means ready, so neither state starts a
        // second connection.
        if (connectionState.value is UiState.Loading || connectionState.value is UiState.Error) {
            startConnection()
        }
        return connectionState
    }

    private fun startConnection() {
        // Empty is set before connecting so the filters hold callers back until the setup callback
        // publishes Idle or Error.
        connectionState.onNext(UiState.Empty)
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.isSuccess) {
                    connectionState.onNext(UiState.Idle)
                } else {
                    connectionState.onNext(UiState.Error(BillingException(billingResult)))
                }
            }

            override fun onBillingServiceDisconnected() {
                // Loading makes the next call through ensureConnectedState reconnect.
                connectionState.onNext(UiState.Loading)
            }
            
        })
    }

    /**
     * ensureConnectedState runs when this method is called, not on subscribe. For example, if the
     * state is Error, the reconnect sets Empty, the filter drops it, and the Single takes the next
     * state. Idle queries purchases of the given type, Error fails with the new setup's exception,
     * and a Loading from a disconnect falls to the plain Exception branch.
     */
    fun queryPurchases(type: String = BillingClient.SkuType.SUBS): Single<List<Purchase>> =
        ensureConnectedState()
            .filter(QueryStateFilter)
            .firstOrError()
            .flatMap { state ->
                when (state) {
                    is UiState.Idle -> Single.create<List<Purchase>> { emitter ->
                        billingClient.queryPurchasesAsync(type) { result, purchases ->
                            if (result.isSuccess) {
                                emitter.tryOnSuccess(purchases)
                            } else {
                                emitter.onError(BillingException(result))
                            }
                        }
                    }
                    is UiState.Error -> Single.error(state.exception)
                    else -> Single.error(Exception())
                }
            }

    /**
     * Completing only means the purchase screen was launched. The outcome arrives later through
     * onPurchasesUpdated and purchaseResultsNullWrapped.
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): Completable =
        ensureConnectedState()
            .filter(FlowStateFilter)
            .firstOrError()
            .flatMapCompletable { state ->
                when (state) {
                    is UiState.Idle -> Completable.create { emitter ->
                        val purchaseParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build()
                        val billingResult = billingClient.launchBillingFlow(activity, purchaseParams)
                        if (billingResult.isSuccess) {
                            emitter.onComplete()
                        } else {
                            emitter.onError(BillingException(billingResult))
                        }
                    }
                    is UiState.Error -> Completable.error(state.exception)
                    else -> Completable.error(Exception())
                }
            }

    /**
     * Gates on the connection like launchBillingFlow, then completes or fails with the acknowledge
     * callback's result for this token.
     */
    fun acknowledgePurchase(purchaseToken: String): Completable =
        ensureConnectedState()
            .filter(FlowStateFilter)
            .firstOrError()
            .flatMapCompletable { state ->
                when (state) {
                    is UiState.Idle -> Completable.create { emitter ->
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(params) { result ->
                            if (result.isSuccess) {
                                emitter.onComplete()
                            } else {
                                emitter.onError(BillingException(result))
                            }
                        }
                    }
                    is UiState.Error -> Completable.error(state.exception)
                    else -> Completable.error(Exception())
                }
            }

    /**
     * Requests details for one SKU and emits the first entry the client returns.
     */
    fun querySkuDetails(skuId: String, type: String = BillingClient.SkuType.SUBS): Single<SkuDetails> =
        ensureConnectedState()
            .filter(QueryStateFilter)
            .firstOrError()
            .flatMap { state ->
                when (state) {
                    is UiState.Idle -> Single.create<SkuDetails> { emitter ->
                        val params = SkuDetailsParams.newBuilder()
                            .setSkusList(listOf(skuId))
                            .setType(type)
                            .build()
                        billingClient.querySkuDetailsAsync(params) { result, skuDetailsList ->
                            if (result.isSuccess) {
                                skuDetailsList?.firstOrNull()?.let { skuDetails ->
                                    emitter.tryOnSuccess(skuDetails)
                                }
                            } else {
                                emitter.onError(BillingException(result))
                            }
                        }
                    }
                    is UiState.Error -> Single.error(state.exception)
                    else -> Single.error(Exception())
                }
            }

    /**
     * An OK response with a null or empty list is reported as Failure wrapping that OK result, so
     * only a non-empty list yields Success.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.isSuccess && !purchases.isNullOrEmpty()) {
            purchaseResults.onNext(PurchasesResult.Success(purchases))
        } else {
            purchaseResults.onNext(PurchasesResult.Failure(BillingException(billingResult)))
        }
    }

}
