/*
 * Drives a package purchase screen. View events enter through onViewEvent and lead to one of
 * several actions: load the package and the default payment source, re-price the package against a
 * code, complete the purchase, or open a screen to add a payment method. Each Rx chain subscribes
 * on io, delivers on main, writes the shared state and is bound to the lifecycle. A bus
 * subscription started at construction keeps paymentDetails in step with BillingDetailsUpdate
 * results. The purchase, re-price and add-payment paths read state.packageDetails and its
 * packageDetail, so they throw unless a load has succeeded first.
 */
package com.cyvator.logic.purchase

import com.cyvator.api.entities.booking2.PackageDetailsResponse
import com.cyvator.api.entities.booking2.PaymentSourceResponse
import com.cyvator.core.ErrorParser
import com.cyvator.core.account.wrappers.toPackageDto
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.PurchaseEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.analytics.mapping.toPackageParams
import com.cyvator.core.billing.detail.entities.toBillingDetails
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.PurchaseContract
import com.cyvator.core.purchase.PurchaseContract.Event.AddBankPayment
import com.cyvator.core.purchase.PurchaseContract.Event.AddCreditPayment
import com.cyvator.core.purchase.PurchaseContract.Event.CompletePurchase
import com.cyvator.core.purchase.PurchaseContract.Event.LoadPackage
import com.cyvator.core.purchase.PurchaseContract.Event.PurchasePackage
import com.cyvator.core.purchase.PurchaseContract.Event.Retry
import com.cyvator.core.purchase.PurchaseContract.Event.SetProcessing
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.PackageRepository
import com.cyvator.logic.StateUpdate.BillingDetailsUpdate
import io.reactivex.Single
import timber.log.Timber

class PurchaseViewModel(schedulersProvider: SchedulersProvider,
                        private val packagesService: PackageRepository,
                        private val authService: AuthService,
                        private val communicationBusProvider: ResultBus,
                        private val errorHandler: ErrorParser,
                        private val eventTracker: AnalyticsTracker) : PurchaseContract.ViewModel(schedulersProvider) {

    /**
     * Id from the last accepted LoadPackage. Retry, PurchasePackage and CompletePurchase reuse it
     * instead of taking an id of their own.
     */
    private var selectedPackageId: String = ""

    init {
        // Started at construction, so payment updates are applied for the whole lifecycle whether
        // or not a load has run.
        observeBus()
    }

    override fun onViewEvent(event: PurchaseContract.Event) {
        when (event) {

            is LoadPackage -> {
                // A LoadPackage carrying the current id does nothing, so only Retry reloads the
                // same package.
                if (selectedPackageId != event.id) {
                    selectedPackageId = event.id
                    loadPackage(event.id)
                }
            }

            is Retry -> {
                // Only Retry turns loading on and clears the old error here; LoadPackage leaves
                // both as they are.
                state = state.copy(loadingVisible = true, errorMessage = null)
                loadPackage(selectedPackageId)
            }

            is PurchasePackage -> purchasePackage(selectedPackageId, event.paymentSourceId)

            is SetProcessing -> state = state.copy(processing = event.isProcessing)

            is CompletePurchase -> completePurchase()

            is AddCreditPayment -> {
                // Both add-payment branches send the same AddNewCard event and differ only in the
                // screen key. requireNotNull and !! throw when nothing has loaded yet.
                eventTracker.trackEvent(PurchaseEvents.AddNewCard(authService.studioOrThrow.toLocationParams(), requireNotNull(state.packageDetails).packageDetail!!.toPackageParams()))
                navigate(NavigationAction.DisplayScreen("add_credit_payment_method", requireNotNull(state.packageDetails).packageDetail!!.toPackageDto()))
            }

            is AddBankPayment -> {
                eventTracker.trackEvent(PurchaseEvents.AddNewCard(authService.studioOrThrow.toLocationParams(), requireNotNull(state.packageDetails).packageDetail!!.toPackageParams()))
                navigate(NavigationAction.DisplayScreen("add_bank_payment_method", requireNotNull(state.packageDetails).packageDetail!!.toPackageDto()))
            }
        }
    }

    private fun observeBus() {
        // The filter passes only BillingDetailsUpdate, so the cast that follows cannot fail.
        // Stream errors are only logged.
        communicationBusProvider
                .getResults()
                .filter { it is BillingDetailsUpdate }
                .map { it as BillingDetailsUpdate }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ update ->
                    val paymentDetails = (update.payment.paymentSources ?: emptyList()).firstOrNull { it.isDefault }?.toBillingDetails()

                    state = state.copy(
                            paymentDetails = paymentDetails)

                }, Timber::e).also { bindToLifecycle(it) }
    }

    private fun loadPackage(packageId: String) {

        val packageDetails: Single<PackageDetailsResponse> =
                packagesService.getPackageDetails2(packageId, authService.studioOrThrow.id)

        // Takes the first emission of paymentSource as a Single and fails if the stream completes
        // without one.
        val paymentDetails: Single<PaymentSourceResponse> =
                authService.paymentSource.firstOrError()

        // Both requests must succeed. If either fails, only the error branch runs: it hides
        // loading and sets a message, and packageDetails keeps its old value.
        SingleZipHelper.zipSingles(packageDetails, paymentDetails, schedulersProvider.io())
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ (packages, payments) ->
                    state = state.copy(
                            loadingVisible = false,
                            packageDetails = packages,
                            paymentDetails = (payments.paymentSources ?: emptyList()).firstOrNull { it.isDefault }?.toBillingDetails())

                }, { error ->
                    Timber.tag("Payment Screen").e(error)
                    state = state.copy(loadingVisible = false, errorMessage = errorHandler.toMessage(error))
                }).also { bindToLifecycle(it) }
    }

    private fun purchasePackage(packageId: String, paymentSourceId: String) {
        // Captured before doOnSubscribe overwrites promoCode.code, so the failure branch can put
        // the earlier code back.
        val billingId = state.promoCode.code
        val servicePackage = requireNotNull(state.packageDetails).packageDetail!!
        eventTracker.trackEvent(PurchaseEvents.AddPromoCode(servicePackage.toPackageParams()))
        // Requests the package again with paymentSourceId as the third argument. On success the
        // returned details replace packageDetails, so the screen shows the re-priced package.
        packagesService.getPackageDetails2(packageId, authService.studioOrThrow.id, paymentSourceId)
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe {
                    // Runs when the chain is subscribed. It stores paymentSourceId as the code,
                    // turns loading on and clears the previous error.
                    state = state.copy(promoCode = state.promoCode.copy(code = paymentSourceId, loading = true, errorMessage = null))
                }
                .subscribe({ packageDetails ->
                    eventTracker.trackEvent(PurchaseEvents.PromoAddSuccess(servicePackage.toPackageParams()))
                    // applied is true only for a non-blank id. For example, "" or "  " sets it to
                    // false even when the request succeeds.
                    state = state.copy(
                            packageDetails = packageDetails,
                            promoCode = state.promoCode.copy(loading = false, applied = !paymentSourceId.isBlank()))
                }, { error ->
                    Timber.tag("Payment Screen").e(error)
                    eventTracker.trackEvent(PurchaseEvents.PromoAddFailure(servicePackage.toPackageParams()))
                    val message = errorHandler.toMessage(error)
                    // restore the previously entered code together with the error
                    state = state.copy(promoCode = state.promoCode.copy(billingId, false, !billingId.isBlank(), message))
                }).also { bindToLifecycle(it) }
    }

    private fun completePurchase() {

        // The same state that onViewEvent reads. It must hold a loaded package with packageDetail,
        // plan and todayTotal, or this call throws before any request.
        val packageWrapper = requireNotNull(state.packageDetails)
        val servicePackage = packageWrapper.packageDetail!!
        val studio = authService.studioOrThrow
        val packageParams = servicePackage.toPackageParams()
        val locationParams = studio.toLocationParams()
        eventTracker.trackEvent(PurchaseEvents.ConfirmPurchaseTap(locationParams, packageParams))

        // purchaseInProgress is reset only on failure, because success closes the screen.
        state = state.copy(purchaseInProgress = true)

        // The amount sent is todayTotal.numeric turned into a string. The code sent is whatever
        // purchasePackage last stored in promoCode.code.
        packagesService.purchasePackage(selectedPackageId, packageWrapper.plan!!.todayTotal!!.numeric.toString(), state.promoCode.code)
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ _ ->
                    eventTracker.trackEvent(PurchaseEvents.PurchaseSuccess(studio.toLocationParams(), servicePackage.toPackageParams()))
                    // Closes the screen with result code 0 and passes the studio back as the
                    // result.
                    navigate(NavigationAction.CloseScreenWithResults(0, studio))
                }, { error ->
                    Timber.tag("Payment Screen").e(error)
                    eventTracker.trackEvent(PurchaseEvents.PurchaseFailure(studio.toLocationParams(), servicePackage.toPackageParams()))
                    // Uses the purchase-specific error text. The message is shown through a
                    // DisplayError navigation and is not kept in state.
                    val message = errorHandler.toPurchaseErrorMessage(error)
                    state = state.copy(purchaseInProgress = false)
                    navigate(NavigationAction.DisplayError(message))

                }).also { bindToLifecycle(it) }
    }

    companion object
}
