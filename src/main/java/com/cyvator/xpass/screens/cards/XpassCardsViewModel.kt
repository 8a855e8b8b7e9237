/*
 * Loads the cached user's saved card from the backend and reports the outcome through live events
 * the fragment observes: a card, a no-card signal or a load failure. A found card is written back
 * to the cached user, and a 404 clears it. The tap handlers only turn taps into events and leave
 * navigation to the observers.
 */
package com.cyvator.xpass.screens.cards

import androidx.lifecycle.viewModelScope
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.common.XpassCardModel
import com.cyvator.xpass.models.common.XpassUserModel
import com.cyvator.xpass.models.responses.CardsResponseModel
import kotlinx.coroutines.launch

class XpassCardsViewModel(private val backendManager: XpassBackendManager,
                          private val cacheManager: XpassCacheManager) : BaseViewModel2() {

    val emailLiveData = LiveEvent<String>()
    val cardLiveData = LiveEvent<XpassCardModel>()
    val loadFailedEvent = LiveEvent<Void>()
    val addPaymentEvent = LiveEvent<Void>()
    val backEvent = LiveEvent<Void>()
    val replaceEvent = LiveEvent<Void>()
    val loadingState = LiveEvent<Boolean>()

    /**
     * Set to the cached user before the request, and read by the fragment to show the name and
     * expiry.
     */
    var paymentMethod: XpassUserModel? = null
    var card: XpassCardModel? = null

    fun doLoadView() {
        viewModelScope.launch {
            // Billing details opens over the pass alone (navigateTo closes the other screens), so no purchase waits
            // for a card added from here: one left earlier is dropped, and the saved card comes back here.
            cacheManager.setPurchase(null)
            // Without a cached user no request is made, and the no-card signal is sent instead.
            val user = cacheManager.user() ?: run {
                cardLiveData.call()
                return@launch
            }
            paymentMethod = user
            emailLiveData.post(user.email)
            loadingState.post(true)
            val response = backendManager.getCards()
            loadingState.post(false)
            if (response.isSuccess) {
                try {
                    val cardsResponse: CardsResponseModel = CardsResponseModel.parse(response.responseString)
                    // When no card is found, the no-card signal is sent, but unlike a 404 the
                    // cached user's card is left unchanged.
                    val card = cardsResponse.findCard() ?: run {
                        cardLiveData.call()
                        return@launch
                    }
                    // Qualified because the local card shadows the property.
                    this@XpassCardsViewModel.card = card
                    cardLiveData.post(card)
                    user.card = card
                    cacheManager.setUser(user)
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                    loadFailedEvent.call()
                }
            } else if (response.statusCode == 404) {
                card = null
                user.card = null
                cacheManager.setUser(user)
                cardLiveData.call()
            } else {
                loadFailedEvent.call()
            }
        }
    }

    fun onAddPaymentTap() {
        addPaymentEvent.call()
    }

    fun onBackTap() {
        backEvent.call()
    }

    fun onReplaceTap() {
        replaceEvent.call()
    }

    /**
     * Closing and going back fire the same event.
     */
    fun onCloseTap() {
        backEvent.call()
    }

}
