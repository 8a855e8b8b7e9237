/*
 * Holds the promo screen's logic and reports results as one-shot LiveEvent values that the
 * fragment observes. Close and skip both emit closeEvent. Buying records a tap in analytics, then
 * fetches presale data for a fixed id inside viewModelScope, so the request is cancelled when the
 * view model is cleared.
 */
package com.cyvator.xpass.screens.promo

import androidx.lifecycle.viewModelScope
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.AnalyticsManager
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.models.common.AnalyticsEvent
import com.cyvator.xpass.models.common.XpassPurchaseModel
import kotlinx.coroutines.launch

class PromoViewModel(
    private val analyticsManager: AnalyticsManager,
    private val backendManager: XpassBackendManager
) : BaseViewModel2() {

    val closeEvent = LiveEvent<Void>()
    val showCardEvent = LiveEvent<Void>()
    val purchaseEvent = LiveEvent<XpassPurchaseModel>()
    val errorEvent = LiveEvent<String>()

    fun onCloseClicked() {
        closeEvent.call()
    }

    fun onSkipClicked() {
        closeEvent.call()
    }

    fun onBuyClicked() {
        if ("42a91b22-9d52-4c77-98c4-dfb005e38854".isNotEmpty()) {
            analyticsManager.track(AnalyticsEvent.PACKAGES_TAP_BUY)

            viewModelScope.launch {
                val response = backendManager.getPresale("42a91b22-9d52-4c77-98c4-dfb005e38854")
                // A successful presale lookup leads to the add-card screen. A 400 status shows the
                // server's errorMessage, and any other failing status shows a fixed message
                // instead.
                if (response.isSuccess) {
                    showCardEvent.call()
                } else {
                    if (response.statusCode == 400) {
                        errorEvent.post(response.errorMessage)
                    } else {
                        errorEvent.post("Could not load tax information")
                    }
                }
            }
        } else {
            errorEvent.post("Could not load tax information")
        }
    }

}
