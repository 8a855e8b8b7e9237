/*
 * Fetches the user's purchases and the plan catalogue from the backend, sorts the plans into three
 * lists for the screen, and handles buy and cancel taps from the plan list. Loading runs
 * refreshPurchases, then doLoadPurchases, which writes fresh purchases into the cached user and
 * then starts doLoadPlans. doLoadPlans merges the catalogue with user.purchases, so it builds
 * lists only once the user field has been set by doLoadUser or doLoadPurchases. All backend work
 * runs in viewModelScope coroutines, and results, loading flags and errors reach the view through
 * the LiveEvent fields.
 */
package com.cyvator.xpass.screens.plans

import androidx.lifecycle.viewModelScope
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.AnalyticsManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.managers.XpassLocationManager
import com.cyvator.xpass.models.brand.ItemState
import com.cyvator.xpass.models.common.AnalyticsEvent
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassUserModel
import com.cyvator.xpass.models.responses.PlansResponseModel
import com.cyvator.xpass.models.responses.XpassPurchasesResponseModel
import com.cyvator.xpass.screens.plans.adapter.PlanActionListener
import kotlinx.coroutines.launch

class XpassPlansViewModel(
        private val analyticsManager: AnalyticsManager,
        private val backendManager: XpassBackendManager,
        private val cacheManager: XpassCacheManager,
        private val locationManager: XpassLocationManager
) : BaseViewModel2(), PlanActionListener {

    /**
     * doLoadPlans replaces these lists rather than editing them, except that the active plan is
     * removed from availablePlans in place before it is posted.
     */
    var purchasedPlans = mutableListOf<XpassPlansListModel>()
    var availablePlans = mutableListOf<XpassPlansListModel>()
    var upgradePlans = mutableListOf<XpassPlansListModel>()

    val purchasedPlansLiveData = LiveEvent<MutableList<XpassPlansListModel>>()
    val availablePlansLiveData = LiveEvent<MutableList<XpassPlansListModel>>()
    val upgradePlansLiveData = LiveEvent<MutableList<XpassPlansListModel>>()
    val planTitleLiveData = LiveEvent<String>()
    val locationLiveData = LiveEvent<String>()
    val refreshLiveData = LiveEvent<Void>()
    val purchaseLiveData = LiveEvent<XpassPurchaseModel>()
    val cardMissingLiveData = LiveEvent<Void>()
    val errorLiveData = LiveEvent<String>()
    val loadingLiveData = LiveEvent<Boolean>()

    /**
     * While this is null, doLoadPlans builds no lists and onBuy reports a missing card.
     */
    var user: XpassUserModel? = null
    var currentPlan: XpassPlansListModel? = null

    fun refreshPurchases() {
        doLoadPurchases()
    }

    fun doLoadUser() {
        viewModelScope.launch {
            cacheManager.user()?.let {
                user = it
                locationLiveData.post(it.email)
            }
        }
    }

    private fun doLoadPurchases() {
        viewModelScope.launch {
            // With no cached user, nothing is fetched and no loading state is posted.
            val user = cacheManager.user() ?: return@launch

            loadingLiveData.post(true)
            val response = backendManager.getPurchases()
            loadingLiveData.post(false)
            if (!response.isSuccess) return@launch

            try {
                val parsed = XpassPurchasesResponseModel.fromJson(response.responseString)
                // The cached user gets the fresh purchases and is saved before doLoadPlans runs,
                // because doLoadPlans merges against user.purchases.
                user.purchases = parsed.purchases
                this@XpassPlansViewModel.user = user
                cacheManager.setUser(user)
                // doLoadPlans launches its own coroutine, so this call returns before any plans
                // arrive.
                doLoadPlans()
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }
    }

    fun doLoadPlans() {
        viewModelScope.launch {
            loadingLiveData.post(true)
            val response = backendManager.getPackages()
            loadingLiveData.post(false)

            if (response.isSuccess) {
                val parsed = PlansResponseModel.fromJson(response.responseString)
                user?.let { user ->

                    val purchase = parsed.findSelectedPlan()
                    // availablePlans is rebuilt only when the catalogue has a selected plan;
                    // otherwise it keeps its earlier contents.
                    if (purchase != null) {
                        availablePlans = parsed.mergeActivePurchases(user.purchases).toMutableList()
                    }
                    purchasedPlans = parsed.getAvailableUniquePlans().toMutableList()
                    upgradePlans = parsed.mergePurchaseDetails(user.purchases).toMutableList()
                }
                // This is posted even when user is null, in which case the lists hold whatever an
                // earlier load left.
                purchasedPlansLiveData.post(purchasedPlans)
                // This event carries upgradePlans, while upgradePlansLiveData below carries
                // availablePlans.
                availablePlansLiveData.post(upgradePlans)

                // The plan that is already active is not offered again
                val purchase = upgradePlans.find { it.selectionState == ItemState.ACTIVE }
                // For example, if the ACTIVE entry in upgradePlans has packageId "B", the entry in
                // availablePlans with packageId "B" is removed.
                availablePlans.find { it.packageId == purchase?.packageId }?.let {
                    availablePlans.remove(it)
                }
                // When the list is empty the event is skipped, so the view keeps its previous
                // list.
                if (availablePlans.size > 0 )
                    upgradePlansLiveData.post(availablePlans)

                planTitleLiveData.post(locationManager.getCurrentLocation().getCityStateLabel())
            }
        }
    }

    /**
     * Both refresh and retry fire the same event, and the observer decides what to reload.
     */
    fun refresh() {
        refreshLiveData.call()
    }

    override fun onBuy(model: XpassPlansListModel) {
        // A plan with an empty packageId is ignored, with no tracking and no feedback.
        if (model.packageId.isNotEmpty()) {
            analyticsManager.track(AnalyticsEvent.PACKAGES_TAP_BUY)
            viewModelScope.launch {
                val user = this@XpassPlansViewModel.user
                // A missing user is reported the same way as a missing card.
                if (user == null) {
                    cardMissingLiveData.call()
                    return@launch
                }

                val card = user.card
                if (card == null) {
                    cardMissingLiveData.call()
                    return@launch
                }
                loadingLiveData.post(true)
                val response = backendManager.getPresale(model.packageId)
                loadingLiveData.post(false)
                if (!response.isSuccess) {
                    // A 400 response shows the server's own message; any other failure shows the
                    // generic tax message.
                    if (response.statusCode == 400) {
                        errorLiveData.post(response.errorMessage)
                    } else errorLiveData.post(
                            "Could not load tax information")
                    return@launch
                }

                try {
                    val purchase = XpassPurchaseModel.fromJson(response.responseString)
                    currentPlan = purchase.plan
                    // The user's card is attached so the purchase that is cached and posted for
                    // the next step carries it.
                    purchase.cardModel = card
                    cacheManager.setPurchase(purchase)
                    purchaseLiveData.post(purchase)
                } catch (e: Exception) {
                    // If parsing fails, nothing is cached and currentPlan keeps its old value.
                    errorLiveData.post("Couldn't parse response!")
                }
            }
        }
    }

    override fun onCancel(model: XpassPlansListModel) {
        viewModelScope.launch {
            loadingLiveData.post(true)
            var response = backendManager.cancelPurchase(model.purchaseId)
            loadingLiveData.post(false)

            if (response.isSuccess) {
                // After a successful cancel, purchases are reloaded, which in turn reloads the
                // plans; the profile call's result is not used here.
                doLoadPurchases()
                backendManager.profile()
            } else if (response.errorMessage.isNotEmpty()) {
                errorLiveData.post(response.errorMessage)
            } else {
                errorLiveData.post("Something went wrong!")
            }
        }
    }

    fun retry() {
        refreshLiveData.call()
    }
}
