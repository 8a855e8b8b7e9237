/*
 * Collects card details from input views, enables saving once all four fields validate, and sends
 * the card to the backend. doLoadView reads the pending purchase and the user's email from the
 * cache, then clears the cached purchase, so purchaseModel here holds the only remaining
 * reference. Each onInputSubmitted stores a field and recomputes saveEnabled. doTapSave builds the
 * card, checks the expiry, posts it, and on success stores the returned card on the cached user
 * and forwards the purchase through purchaseEvent. The screen learns every outcome only through
 * the LiveEvent fields.
 */
package com.cyvator.xpass.screens.addcard

import androidx.lifecycle.viewModelScope
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.common.XpassCardModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.responses.CardsResponseModel
import com.cyvator.xpass.views.input.InputType
import com.cyvator.xpass.views.input.InputViewListener
import kotlinx.coroutines.launch

class XpassAddCardViewModel(
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager
) : BaseViewModel2(), InputViewListener {

    /**
     * Each field holds the last submitted value, or "" when that submission was invalid, so a
     * field becomes blank again as soon as its input turns invalid.
     */
    private var cardNumber = ""
    private var expiration = ""
    private var cvc = ""
    private var zipCode = ""
    private val expiredMessage =
        "It looks like your card is expired. Check your information and try again."

    /**
     * Set by doLoadView from the cache. If it is still null when a save succeeds, loadFailedEvent
     * fires instead of purchaseEvent.
     */
    var purchaseModel: XpassPurchaseModel? = null

    val purchaseLoaded = LiveEvent<Boolean>()
    val saveEnabled = LiveEvent<Boolean>()
    val email = LiveEvent<String>()
    val retryEvent = LiveEvent<Void>()
    val missingPurchaseEvent = LiveEvent<Void>()
    val purchaseEvent = LiveEvent<XpassPurchaseModel>()
    val loadFailedEvent = LiveEvent<Void>()
    val saveFailedEvent = LiveEvent<Void>()
    val invalidFieldEvent = LiveEvent<InputType>()
    val doneEvent = LiveEvent<Void>()
    val fieldInvalidEvent = LiveEvent<InputType>()
    val fieldValidEvent = LiveEvent<InputType>()
    val savingEvent = LiveEvent<Boolean>()

    /**
     * Because invalid submissions store "", one field becoming invalid is enough to turn save back
     * off.
     */
    private fun updateSaveEnabled() {
        val isEnabled = InputType.CARD_NUMBER.isValid(cardNumber)
                && InputType.EXPIRATION.isValid(expiration)
                && InputType.CVC.isValid(cvc)
                && InputType.ZIPCODE.isValid(zipCode)

        saveEnabled.post(isEnabled)
    }

    /**
     * Splits at the first slash, so "12/27" gives expMonth "12" and expYear "27". Without a slash,
     * both parts receive the whole string. Returns null only when expiration is empty.
     */
    fun buildCardModel(): XpassCardModel? {
        if (expiration.isEmpty()) {
            return null
        }
        val expMonth = expiration.substringBefore("/")
        val expYear = expiration.substringAfter("/")
        return XpassCardModel(
            number = cardNumber,
            cvc = cvc,
            expMonth = expMonth,
            expYear = expYear,
            postalCode = zipCode
        )
    }

    fun doLoadView() {
        viewModelScope.launch {
            // doLoadEmail launches its own coroutine, so the email may be posted after the steps
            // below.
            doLoadEmail()
            saveEnabled.post(false)
            // The purchase is read and then cleared from the cache, so a second call finds none
            // and purchaseLoaded posts false.
            purchaseModel = cacheManager.purchase()
            purchaseLoaded.post(purchaseModel != null)
            cacheManager.setPurchase(null)
        }
    }

    private fun doLoadEmail() {
        viewModelScope.launch {
            val user = cacheManager.user()
            if (user != null) {
                email.post(user.email)
            } else {
                // Posts an empty email when no user is cached, so the screen still receives a
                // value.
                email.post("")
            }
        }
    }

    /**
     * Both retry handlers raise the same retryEvent.
     */
    fun onRetryLoad() {
        retryEvent.call()
    }

    fun onRetryEmail() {
        retryEvent.call()
    }

    fun onMissingPurchaseAcknowledged() {
        missingPurchaseEvent.call()
    }

    /**
     * Does nothing when expiration is empty. An expiry that fails isValidExpirationDate raises
     * invalidFieldEvent and nothing is sent.
     */
    fun doTapSave() {
        val newCard = buildCardModel()
        if (newCard != null) {
            if (InputType.EXPIRATION.isValidExpirationDate(expiration)) {
                savingEvent.post(true)

                viewModelScope.launch {
                    val response = backendManager.addCard(newCard.toMap())
                    // The saving indicator is cleared as soon as addCard returns, before the
                    // response is inspected.
                    savingEvent.post(false)

                    // With no cached user, the coroutine ends without raising any event, even
                    // after a successful save.
                    val user = cacheManager.user() ?: return@launch
                    when {
                        response.isSuccess -> {
                            try {
                                // Any exception while parsing or updating raises saveFailedEvent.
                                // A response in which findCard returns null ends silently.
                                val parsedCard = CardsResponseModel.parse(response.responseString)
                                    .findCard()

                                if (parsedCard == null) {
                                    return@launch
                                }
                                // The card is saved on the cached user before the purchase is
                                // forwarded, so readers of the cache see the new card.
                                user.card = parsedCard
                                cacheManager.setUser(user)
                                val purchase = purchaseModel
                                if (purchase != null) {
                                    purchase.cardModel = parsedCard
                                    purchaseEvent.post(purchase)
                                } else {
                                    loadFailedEvent.call()
                                }
                            } catch (e: Exception) {
                                saveFailedEvent.call()
                            }
                        }
                        else -> {
                            saveFailedEvent.call()
                        }
                    }
                }
            } else {
                invalidFieldEvent.post(InputType.EXPIRATION)
            }
        }
    }

    fun onDone() {
        doneEvent.call()
    }

    /**
     * Invalid input clears the stored value rather than keeping the previous one. Unlisted
     * InputType values change nothing but still recompute the save state.
     */
    override fun onInputSubmitted(
        userInput: String,
        isValid: Boolean,
        identifier: InputType
    ) {
        when (identifier) {
            InputType.CARD_NUMBER -> cardNumber = if (isValid) userInput else ""
            InputType.EXPIRATION -> expiration = if (isValid) userInput else ""
            InputType.CVC -> cvc = if (isValid) userInput else ""
            InputType.ZIPCODE -> zipCode = if (isValid) userInput else ""
            else -> {
                // Nothing
            }
        }

        updateSaveEnabled()
    }

    /**
     * Sets per-field valid or invalid state. For expiration the check is isValidExpirationDate on
     * the raw input, and the isValid flag is ignored. invalidFieldEvent also fires when isValid is
     * false and a message is supplied.
     */
    override fun onInputSubmittedWith(
        userInput: String,
        isValid: Boolean,
        message: String?,
        identifier: InputType
    ) {
        if (identifier == InputType.EXPIRATION) {
            if (identifier.isValidExpirationDate(userInput)) {
                fieldValidEvent.post(identifier)
            } else {
                fieldInvalidEvent.post(identifier)
            }
        } else {
            if (isValid) {
                fieldValidEvent.post(identifier)
            } else {
                fieldInvalidEvent.post(identifier)
            }
        }
        if (!isValid && message != null) {
            invalidFieldEvent.post(identifier)
        }
    }
}
