/*
 * Drives a promo offer screen: publishPromo maps a plan package into a display model, and a redeem
 * tap checks the default cache before requesting a presale. When fetchDefault returns false,
 * doTapRedeem publishes the lowercased brand name instead. Otherwise handlePromo caches the parsed
 * purchase, then either raises cardRequired or posts the purchase with the user's card attached.
 */
package com.cyvator.xpass.screens.offer

import androidx.lifecycle.viewModelScope
import com.cyvator.api.brand.Brand
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.AnalyticsManager
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.common.AnalyticsEvent
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import kotlinx.coroutines.launch
import java.util.Locale

class XpassOfferPromoViewModel(
    private val analyticsManager: AnalyticsManager,
    private val cacheManager: XpassCacheManager,
    private val backendManager: XpassBackendManager,
    private val brand: Brand
) : BaseViewModel2() {

    val promo = LiveEvent<XpassOfferPromoModel>()

    fun publishPromo(promoPackage: XpassPlansListModel) {
        promo.post(
            XpassOfferPromoModel(
                id = promoPackage.packageId,
                title = promoPackage.title,
                name = promoPackage.name,
                description = promoPackage.description,
                footer = promoPackage.footer
            )
        )
    }

    val loading = LiveEvent<Boolean>()
    fun doResume() {
        viewModelScope.launch {
            // Posts the negation of fetchDefault's result, so true goes out when the fetch returns
            // false.
            loading.post(!cacheManager.fetchDefault())
        }
    }

    val addCard = LiveEvent<Void>()
    val cardRequired = LiveEvent<Void>()
    fun requestAddCard() {
        addCard.call()
    }

    fun doTapRedeem(promoId: String) {
        // Tracked before the fetch, so a tap is counted even when no presale request follows.
        analyticsManager.track(AnalyticsEvent.PACKAGES_TAP_BUY)
        viewModelScope.launch {
            val fetched = cacheManager.fetchDefault()
            if (fetched) {
                handlePromo(promoId)
            } else {
                postBrandKey()
            }
        }
    }

    val purchaseResult = LiveEvent<XpassPurchaseModel>()
    val errorMessage = LiveEvent<String>()
    val brandKey = LiveEvent<String>()
    fun postBrandKey() {
        // Locale.ROOT keeps the result independent of the device locale; under Turkish rules, for
        // example, "I" would lowercase to a dotless i.
        brandKey.post(brand.brand.lowercase(Locale.ROOT))
    }

    suspend fun handlePromo(promoId: String) {
        val response = backendManager.getPresale(promoId)
        if (!response.isSuccess) {
            errorMessage.post(response.errorMessage)
        } else {
            try {
                val purchase = XpassPurchaseModel.fromJson(response.responseString)
                val card = cacheManager.user()?.card
                if (card == null) {
                    cardRequired.call()
                } else {
                    purchase.cardModel = card
                    cacheManager.setShouldShowPromo(false)
                    purchaseResult.post(purchase)
                }
                // Runs in both branches, so the purchase is cached even when the screen must first
                // ask for a card.
                cacheManager.setPurchase(purchase)
            } catch (_: Exception) {
                errorMessage.post("Couldn't parse response!")
            }
        }
    }
}
