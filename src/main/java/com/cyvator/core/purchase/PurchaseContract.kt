package com.cyvator.core.purchase

import com.cyvator.api.entities.booking2.PackageDetailsResponse
import com.cyvator.core.billing.detail.entities.BillingDetails
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface PurchaseContract {

    /** The promo code field: applied once the server accepted a non-blank code. */
    data class PromoCodeState(
        val code: String = "",
        val loading: Boolean = false,
        val applied: Boolean = false,
        val errorMessage: String? = null
    )

    /**
     * processing: the terms were accepted; paymentDetails: the default payment source, null when
     * none is on file.
     */
    data class ViewState(
        val loadingVisible: Boolean = true,
        val errorMessage: String? = null,
        val processing: Boolean = false,
        val packageDetails: PackageDetailsResponse? = null,
        val paymentDetails: BillingDetails? = null,
        val promoCode: PromoCodeState = PromoCodeState(),
        val purchaseInProgress: Boolean = false
    ) {
        /** A purchase is under way: the screen shows its progress in place of the purchase button. */
        val isApplyEnabled: Boolean
            get() = purchaseInProgress
    }

    sealed class Event {
        data class LoadPackage(val id: String) : Event()
        object Retry : Event()
        /** Applies (or, blank, removes) a promo code. */
        data class PurchasePackage(val paymentSourceId: String) : Event()
        data class SetProcessing(val isProcessing: Boolean) : Event()
        object CompletePurchase : Event()
        object AddCreditPayment : Event()
        object AddBankPayment : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
