/*
 * Drives the startup screen. loadView either goes home at once or loads the user, shows onboarding
 * or a promo offer, and then goes home. Results reach the UI through LiveEvent fields posted from
 * coroutines in viewModelScope. A result-bus subscription, held in a CompositeDisposable until
 * onCleared, reposts the cached user's credits whenever a ClearRequest arrives.
 */
package com.cyvator.xpass.screens.xpass

import androidx.lifecycle.viewModelScope
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.responses.PlansResponseModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import kotlinx.coroutines.launch

class XpassViewModel(communicationBus: ResultBus,
                     schedulersProvider: SchedulersProvider,
                     private val cacheManager: XpassCacheManager,
                     private val backendManager: XpassBackendManager) : BaseViewModel2() {

    private val disposables = CompositeDisposable()

    val navigateHome = LiveEvent<Void>()
    val navigateToXpass = LiveEvent<Void>()
    val showOnBoarding = LiveEvent<Void>()
    val errorMessage = LiveEvent<String>()
    val loading = LiveEvent<Boolean>()
    val plans = LiveEvent<XpassPlansListModel>()
    val availablePoints = LiveEvent<Int>()

    init {
        disposables.add(communicationBus.getResults().filter(RemainingPointsFilter).applyIoToMainSchedulers(schedulersProvider).subscribe {
            if (it is StateUpdate.ClearRequest) {
                updateAvailablePoints()
            }
        })
    }

    /**
     * When XpassFragment.systemUiHidden is set, all loading is skipped. Otherwise the suspend
     * steps run in order in one coroutine, loading(false) is posted before navigateHome, and
     * navigateHome fires even after showOnBoarding.
     */
    fun loadView() {
        viewModelScope.launch {
            if (XpassFragment.systemUiHidden) {
                navigateHome.call()
            } else {
                loading.post(true)
                doLoadUser()
                doLoadOnBoardingScreen()
                loading.post(false)
                navigateHome.call()
            }
        }
    }

    /**
     * Runs the promo step that doLoadOnBoardingScreen skipped when it showed onboarding instead.
     */
    fun onBoardingDismissed() {
        viewModelScope.launch {
            doLoadPromoOffer()
        }
    }

    fun hideOnBoarding() {
        navigateToXpass.call()
    }

    internal suspend fun doLoadUser() {
        // Without the default flag the backend call runs directly; with it the guest flag is
        // cleared and execute becomes the fallback for a failed profile fetch.
        if (cacheManager.fetchDefault().not()) {
            backendManager.execute()
        } else {
            FragmentNavigator.instance.isGuest = false
            val result = backendManager.profile()
            if (result.isSuccess.not()) {
                backendManager.execute()
            }
        }
    }

    internal suspend fun doLoadOnBoardingScreen() {
        // Onboarding is shown only when neither the status flag nor the default flag is set;
        // either flag leads straight to the promo offer.
        if (cacheManager.fetchStatus() || cacheManager.fetchDefault()) {
            doLoadPromoOffer()
        }
        else {
            showOnBoarding.call()
        }
    }

    internal suspend fun doLoadPromoOffer() {
        if (cacheManager.shouldShowPromo()) {
            // Packages are requested only when shouldShowPromo is true, and a failed request posts
            // nothing.
            val result = backendManager.getPackages()

            if (result.isSuccess) {
                try {
                    val response = PlansResponseModel.fromJson(result.responseString)
                    // Only a selected plan is posted; if the response has none, plans stays
                    // silent.
                    response.findSelectedPlan()?.let {
                        plans.post(it)
                    }
                } catch (e: Exception) {
                    // Parse errors are logged and swallowed, so the loadView coroutine still goes
                    // on to navigateHome.
                    CrashLogger.logException(e)
                }
            }
        }
    }

    fun postErrorMessage(message: String?) {
        // A null message is dropped without posting.
        message?.let {
            errorMessage.post(it)
        }
    }

    private fun updateAvailablePoints() {
        viewModelScope.launch {
            // With no cached user, nothing is posted.
            cacheManager.user()?.let {
                availablePoints.post(it.paging.credits)
            }
        }
    }

    /**
     * Passes only ClearRequest updates, so the subscriber in init sees no other events.
     */
    private object RemainingPointsFilter : Predicate<StateUpdate> {
        override fun test(t: StateUpdate): Boolean {
            return t is StateUpdate.ClearRequest
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
