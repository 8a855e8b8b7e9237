/*
 * ViewModel behind a plans alert screen that reads the cached user, refreshes their purchases and
 * the plan list from the backend, and starts or cancels a plan, publishing every outcome through
 * LiveEvent streams. Refreshing runs refreshPurchases, then doLoadPurchases, then doLoadPlans, and
 * a successful cancel re-enters that chain. The user, plans and selectedPlan fields are the shared
 * state. Plans are filtered only when user is already set, so doLoadUser or a purchase refresh
 * should come before doLoadPlans.
 */
package com.cyvator.xpass.screens.pointsalert

import androidx.lifecycle.viewModelScope
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.AnalyticsManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.managers.XpassLocationManager
import com.cyvator.xpass.models.common.AnalyticsEvent
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassUserModel
import com.cyvator.xpass.models.responses.PlansResponseModel
import com.cyvator.xpass.models.responses.XpassPurchasesResponseModel
import com.cyvator.xpass.screens.plans.adapter.PlanActionListener
import kotlinx.coroutines.launch

/**
 * Implements PlanActionListener so buy and cancel taps on a plan row arrive at onBuy and onCancel.
 */
class XpassPlansAlertViewModel(private val analyticsManager: AnalyticsManager,
                               private val backendManager: XpassBackendManager,
                               private val cacheManager: XpassCacheManager,
                               private val locationManager: XpassLocationManager) : BaseViewModel2(), PlanActionListener {

    /**
     * Null until doLoadUser or doLoadPurchases finds a cached user; onBuy and onCancel read this
     * field, not the cache.
     */
    var user: XpassUserModel? = null
    var selectedPlan: XpassPlansListModel? = null
    /**
     * Stays empty until doLoadPlans succeeds while user is set.
     */
    var plans: List<XpassPlansListModel> = ArrayList()

    val plansResult = LiveEvent<List<XpassPlansListModel>>()
    val title = LiveEvent<String>()
    val subtitle = LiveEvent<String>()

    val eligible = LiveEvent<Boolean>()
    /**
     * Void events carry no payload and are fired with call().
     */
    val refreshSignal = LiveEvent<Void>()

    val purchaseResult = LiveEvent<XpassPurchaseModel>()
    val navigateSignal = LiveEvent<Void>()

    val errorMessage = LiveEvent<String>()
    val loading = LiveEvent<Boolean>()

    fun refreshPurchases() {
        doLoadPurchases()
    }

    fun doLoadUser() {
        this.viewModelScope.launch {
            cacheManager.user()?.let {
                this@XpassPlansAlertViewModel.user = it
                this@XpassPlansAlertViewModel.title.post(it.email)
            }
        }
    }

    private fun doLoadPurchases() {
        this.viewModelScope.launch {
            // With no cached user nothing is requested and loading is never shown.
            val user = cacheManager.user() ?: return@launch
            loading.post(true)
            val response = backendManager.getPurchases()
            // Cleared before the success check so the spinner also hides on failure, which posts
            // no error message.
            loading.post(false)
            if (response.isSuccess) {
                try {
                    // The fetched list replaces the user's purchases and is written back to the
                    // cache; a parse failure stops here and the plans are not reloaded.
                    user.purchases = XpassPurchasesResponseModel.fromJson(response.responseString).purchases
                    this@XpassPlansAlertViewModel.user = user
                    cacheManager.setUser(user)
                } catch (ex: Exception) {
                    CrashLogger.logException(ex)
                    return@launch
                }
                try {
                    doLoadPlans()
                } catch (ex: Exception) {
                    CrashLogger.logException(ex)
                }
            }
        }
    }

    fun doLoadPlans() {
        this.viewModelScope.launch {
            loading.post(true)
            val response = backendManager.getPackages()
            loading.post(false)
            if (response.isSuccess) {
                val plansResponse = PlansResponseModel.fromJson(response.responseString)
                this@XpassPlansAlertViewModel.user?.let {
                    // Which plans come back depends on whether the user has active purchases; with
                    // no user, plans keeps its previous value.
                    this@XpassPlansAlertViewModel.plans = plansResponse.getPlans(it.hasActivePurchases())
                }
                // Posts null when no user is loaded.
                this@XpassPlansAlertViewModel.eligible.post(this@XpassPlansAlertViewModel.user?.hasActivePurchases())
                this@XpassPlansAlertViewModel.subtitle.post(locationManager.getCurrentLocation().zipCode)
                this@XpassPlansAlertViewModel.plansResult.post(this@XpassPlansAlertViewModel.plans)
            }
        }
    }

    fun requestRefresh() {
        refreshSignal.call()
    }

    override fun onBuy(model: XpassPlansListModel) {
        // Rows with an empty packageId are ignored and nothing is tracked.
        if (model.packageId.isNotEmpty()) {
            analyticsManager.track(AnalyticsEvent.PACKAGES_TAP_BUY)
            this.viewModelScope.launch {
                val user = user
                // Without a user or a saved card no presale request is made; navigateSignal fires
                // instead.
                if (user == null) {
                    navigateSignal.call()
                    return@launch
                }

                val card = user.card
                if (card == null) {
                    navigateSignal.call()
                    return@launch
                }

                loading.post(true)

                val response = backendManager.getPresale(model.packageId)
                loading.post(false)
                if (response.isSuccess) {
                    try {
                        val purchaseModel = XpassPurchaseModel.fromJson(response.responseString)
                        this@XpassPlansAlertViewModel.selectedPlan = purchaseModel.plan
                        // The user's card is attached before caching, so the purchase stored with
                        // setPurchase carries both the plan and the card.
                        purchaseModel.cardModel = card

                        cacheManager.setPurchase(purchaseModel)
                        try {
                            purchaseResult.post(purchaseModel)
                        } catch (ex: Exception) {
                            errorMessage.post("Couldn't parse response!")
                        }

                    } catch (ex: Exception) {
                        errorMessage.post("Couldn't parse response!")
                    }
                } else {
                    // On a 400 the backend's own message is shown; every other failure shows the
                    // fixed tax text.
                    if (response.statusCode == 400) {
                        errorMessage.post(response.errorMessage)
                    } else {
                        errorMessage.post("Could not load tax information")
                    }
                }
            }
        }
    }

    override fun onCancel(model: XpassPlansListModel) {
        this.viewModelScope.launch {
            val cachedUser = cacheManager.user()
            loading.post(true)
            // The purchase id comes from the first of the in-memory user's purchases whose plan
            // matches this packageId; if none matches, an empty id is sent.
            val purchaseResponse = backendManager.cancelPurchase(user?.purchases?.firstOrNull { p -> p.plan.packageId == model.packageId }?.id ?: "")
            // The body is parsed before isSuccess is checked. The result goes only onto the object
            // from cacheManager.user(), since setUser is not called here.
            val purchases = XpassPurchasesResponseModel.fromJson(purchaseResponse.responseString)
            cachedUser?.purchases = purchases.purchases
            loading.post(false)
            if (purchaseResponse.isSuccess) {
                // The profile call's result is not used; doLoadPurchases then refetches purchases,
                // saves them and reloads the plans.
                backendManager.profile()
                doLoadPurchases()
            } else {
                if (purchaseResponse.errorMessage.isNotEmpty()) {
                    errorMessage.post(purchaseResponse.errorMessage)
                } else {
                    errorMessage.post("Something went wrong!")
                }
            }

        }
    }

}
