/*
 * Drives a plan purchase screen. It makes sure the purchase model carries a card, loads the cached
 * user, lets a typed promo code reprice the purchase, and runs the purchase itself. Backend calls
 * run in viewModelScope coroutines, with loading set true before each call and false after, and
 * outcomes reach the view through one-shot LiveEvent fields. The shared state is purchaseModel,
 * which the caller sets before initialize, and userInput, which onInputSubmitted fills and
 * applyPromo and tapPrimary read.
 */
package com.cyvator.xpass.screens.purchase

import androidx.lifecycle.viewModelScope
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassUserModel
import com.cyvator.xpass.models.responses.CardsResponseModel
import com.cyvator.xpass.views.input.InputType
import com.cyvator.xpass.views.input.InputViewListener
import kotlinx.coroutines.launch

class XpassPurchaseViewModel(
    private val communicationBus: ResultBus,
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager,
) : BaseViewModel2(), InputViewListener {

    val purchaseReady = LiveEvent<XpassPurchaseModel>()
    val userLoaded = LiveEvent<XpassUserModel>()
    val purchaseUpdated = LiveEvent<XpassPurchaseModel>()
    val errorMessage = LiveEvent<String>()
    val clearPromo = LiveEvent<Void>()
    val refreshCard = LiveEvent<Void>()
    val openUrl = LiveEvent<String>()
    val promoEnabled = LiveEvent<Boolean>()
    private val closeEvent = LiveEvent<Void>()
    val dismissScreen = LiveEvent<Void>()
    val purchaseSuccess = LiveEvent<Void>()
    val purchaseFailure = LiveEvent<Void>()
    val toastMessage = LiveEvent<String>()
    val promoDialog = LiveEvent<Void>()
    val loading = LiveEvent<Boolean>()

    /**
     * While this is null, initialize only loads the user, and applyPromo, tapPrimary, openTerms
     * and updatePromoState do nothing.
     */
    var purchaseModel: XpassPurchaseModel? = null
    /**
     * Only onInputSubmitted writes this, and it keeps the raw text: applyPromo trims it, but
     * tapPrimary sends it unchanged.
     */
    var userInput = ""
        private set

    fun initialize() {
        // A non-empty card number means the card is already known, so purchaseReady fires at once;
        // otherwise loadCard fetches it.
        purchaseModel?.let { purchase ->
            if (purchase.cardModel.cardNumber.isNotEmpty()) {
                this.purchaseReady.post(purchase)
            } else {
                this.loadCard()
            }
        }

        this.loadUser()
    }

    fun loadCard() {
        viewModelScope.launch {
            loading.post(true)
            val result = backendManager.getCards()
            loading.post(false)
            if (result.isSuccess) {
                try {
                    // A failed request, a parse exception or a null from findCard all leave
                    // purchaseReady unposted; only the exception is logged.
                    CardsResponseModel.parse(result.responseString).findCard()
                        ?.let { card ->
                            this@XpassPurchaseViewModel.purchaseModel?.let { purchase ->
                                purchase.cardModel = card

                                this@XpassPurchaseViewModel.purchaseReady.post(purchase)
                            }
                        }
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }
            }
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            cacheManager.user()?.let { user ->
                this@XpassPurchaseViewModel.userLoaded.post(user)

                // ClearRequest goes out only when a cached user exists.
                communicationBus.postResult(StateUpdate.ClearRequest)
            }
        }
    }

    fun applyPromo() {
        // Trimming turns whitespace-only input into an empty code, so no request is sent.
        val promo = userInput.trim()
        val purchase = purchaseModel
        if (purchase != null && promo.isNotEmpty()) {
            viewModelScope.launch {
                loading.post(true)
                val result =
                    backendManager.presaleWithPromo(purchase.planPackageId, promo)
                loading.post(false)
                if (result.isSuccess) {
                    try {
                        // The repriced model replaces purchaseModel, so a later tapPrimary sends
                        // its planPackageId and totText.
                        XpassPurchaseModel.fromJson(result.responseString).let { model ->
                            model.cardModel = purchase.cardModel // the presale answer holds no card
                            purchaseModel = model
                            purchaseUpdated.post(model)
                        }
                    } catch (e: Exception) {
                        errorMessage.post("Couldn't parse response!")
                    }
                } else {
                    // A failed request posts the backend's message, while a parse failure posts a
                    // fixed text instead.
                    errorMessage.post(result.errorMessage)
                }
            }
        }
    }

    fun updatePromoState(state: Boolean) {
        purchaseModel?.let {
            // The promo toggle is forwarded only once a card number is known; before that the
            // requested state is dropped.
            if (it.cardModel.cardNumber.isNotEmpty()) {
                promoEnabled.post(state)
            }
        }
    }

    fun requestRefresh() {
        refreshCard.call()
    }

    fun dismiss() {
        dismissScreen.call()
    }

    fun tapPrimary() {
        viewModelScope.launch {
            // Proceed only if a user is cached
            cacheManager.user() ?: return@launch

            purchaseModel?.let {
                loading.post(true)
                val result =
                    backendManager.purchase(it.planPackageId, it.totText, userInput)
                loading.post(false)

                // ClearRequest is posted after every completed call, whether it succeeded or
                // failed.
                communicationBus.postResult(StateUpdate.ClearRequest)

                if (result.isSuccess) {
                    this@XpassPurchaseViewModel.purchaseSuccess.call()

                    // Reload the profile
                    backendManager.profile()
                } else {
                    this@XpassPurchaseViewModel.purchaseFailure.call()
                }
            }
        }
    }

    fun openTerms() {
        purchaseModel?.let {
            // An empty contract URL shows a toast instead of opening a link.
            if (it.plan.contractUrl.isNotEmpty()) {
                this.openUrl.post(it.plan.contractUrl)
            } else {
                this.toastMessage.post("Please choose a different plan to see Terms & Conditions")
            }
        }
    }

    /**
     * isValid and identifier are ignored. Emptying the field fires clearPromo but leaves
     * purchaseModel at the last promo price.
     */
    override fun onInputSubmitted(userInput: String, isValid: Boolean, identifier: InputType) {
        this.userInput = userInput
        if(userInput.isEmpty()) {
            clearPromo.call()
        }
    }

    fun showPromoDialog() {
        this.promoDialog.call()
    }
}
