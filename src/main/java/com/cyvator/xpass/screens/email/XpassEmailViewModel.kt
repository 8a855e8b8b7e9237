/*
 * View model for an email screen that sends and verifies email codes and looks up accounts,
 * reporting each outcome through one-shot LiveEvent streams that the view observes. The view calls
 * loadView first, which posts the current mode. The input view calls onInputSubmitted, which
 * stores a valid code in pendingCode. Each backend call brackets the request with loading
 * true/false, parses the JSON body, and routes to a success or error event. A failed request or a
 * body that cannot be parsed both end in the matching error event.
 */
package com.cyvator.xpass.screens.email

import androidx.lifecycle.viewModelScope
import com.cyvator.AppConstants
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.accounts.XpassAccountLookupResultModel
import com.cyvator.xpass.models.accounts.XpassEmailResultModel
import com.cyvator.xpass.models.brand.EmailScreenMode
import com.cyvator.xpass.models.responses.AccountLookupResponseModel
import com.cyvator.xpass.models.responses.XpassSendEmailResponseModel
import com.cyvator.xpass.models.responses.XpassVerifyTokenResponseModel
import com.cyvator.xpass.views.input.InputType
import com.cyvator.xpass.views.input.InputViewListener
import kotlinx.coroutines.launch

class XpassEmailViewModel(
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager
) : BaseViewModel2(), InputViewListener {
    private var emailVerificationDisabled: Boolean = AppConstants.isEmailVerificationDisabled
    var email: String = ""

    val modeState = LiveEvent<EmailScreenMode>()
    val inputValid = LiveEvent<Boolean>()
    val backEvent = LiveEvent<Void>()
    val signInEvent = LiveEvent<Void>()
    val verifyEvent = LiveEvent<Void>()
    val continueEvent = LiveEvent<Void>()
    val emailToVerify = LiveEvent<String>()
    val resetEvent = LiveEvent<Void>()

    val verifyCodeSuccess = LiveEvent<XpassEmailResultModel>()
    val verifyCodeError = LiveEvent<XpassEmailResultModel>()
    val sendSuccess = LiveEvent<XpassEmailResultModel>()
    val sendError = LiveEvent<XpassEmailResultModel>()
    val accountLookupSuccess = LiveEvent<XpassAccountLookupResultModel>()
    val accountLookupError = LiveEvent<XpassAccountLookupResultModel>()
    val lookupReset = LiveEvent<Void>()

    val loading = LiveEvent<Boolean>()

    /**
     * Holds the last input reported as valid, or an empty string after invalid input; only
     * onInputSubmitted can change it.
     */
    var pendingCode = ""
        private set
    var mode = EmailScreenMode.REGISTER
    var sending = false

    fun loadView() {
        viewModelScope.launch {
            // The mode is posted only after this cached default has been read into sending, since
            // both run in the same coroutine.
            sending = cacheManager.fetchDefault()
            modeState.post(mode)
        }
    }

    fun onBackClicked() {
        backEvent.call()
    }

    fun requestVerifyEmail() {
        // Only VERIFY mode hands the current email to observers; REGISTER and any other mode do
        // nothing here.
        when(mode) {
            EmailScreenMode.VERIFY -> {
                emailToVerify.post(email)
            }
            EmailScreenMode.REGISTER -> {
            }
            else -> {
            }
        }
    }

    fun onVerifyClicked() {
        when(mode) {
            EmailScreenMode.VERIFY -> {
                verifyEvent.call()
            }
            EmailScreenMode.REGISTER -> {
            }
            else -> {
            }
        }
    }

    fun onContinueClicked() {
        continueEvent.call()
    }

    fun onBackPressed() {
        backEvent.call()
    }

    fun clearAccountLookup() {
        lookupReset.call()
    }

    //region InputViewListener Interface
    override fun onInputSubmitted(
        userInput: String,
        isValid: Boolean,
        identifier: InputType
    ) {
        if (isValid) {
            // Clearing on invalid input keeps an earlier valid code from staying in pendingCode
            // once the field turns invalid.
            pendingCode = userInput
        } else {
            pendingCode = ""
        }
        inputValid.post(isValid)
    }
    //endregion

    fun verifyCode(code: String) {
        viewModelScope.launch {
            loading.post(true)
            val response = backendManager.verify(code)
            // Loading is cleared before parsing, so it is already false whichever event fires
            // below.
            loading.post(false)
            if (response.isSuccess) {
                try {
                    val parsed = XpassVerifyTokenResponseModel.fromJson(response.responseString)
                    // Both branches carry parsed.error as the message; only parsed.success decides
                    // whether observers get the success or the error event.
                    val result = XpassEmailResultModel(email, parsed.error)
                    if (parsed.success) {
                        verifyCodeSuccess.post(result)
                    } else {
                        verifyCodeError.post(result)
                    }
                } catch (e: Exception) {
                    // Any exception from parsing becomes an error event with a fixed message, so
                    // the coroutine does not fail.
                    val result = XpassEmailResultModel(email, "Couldn't parse response!")
                    verifyCodeError.post(result)
                }
            } else {
                // The request itself failed, so the backend's errorMessage is forwarded instead of
                // a parsed body.
                val result = XpassEmailResultModel(email, response.errorMessage)
                verifyCodeError.post(result)
            }
        }
    }

    fun sendCode(email: String) {
        viewModelScope.launch {
            loading.post(true)
            val response = backendManager.sendEmail(email)
            loading.post(false)
            if (response.isSuccess) {
                try {
                    val parsed = XpassSendEmailResponseModel.fromJson(response.responseString)
                    // The result uses the email passed in, not the email property, so the two can
                    // differ.
                    val result = XpassEmailResultModel(email, parsed.message)
                    sendSuccess.post(result)
                } catch (e: Exception) {
                    val result = XpassEmailResultModel(email, "Couldn't parse response!")
                    sendError.post(result)
                }
            } else {
                val result = XpassEmailResultModel(email, response.errorMessage)
                sendError.post(result)
            }
        }
    }

    fun lookupAccount(email: String?) {
        // Fired before the coroutine starts, so observers clear old lookup results even when the
        // lookup below stops early.
        lookupReset.call()
        viewModelScope.launch {
            // With no cached user, the coroutine stops before loading is set, and no lookup event
            // follows the reset.
            val user = cacheManager.user() ?: return@launch
            // The lookup always uses the cached user's email; from here on, this value hides the
            // email argument.
            val email = user.email ?: return@launch
            loading.post(true)
            val response = backendManager.accountLookup(email)
            loading.post(false)
            if (response.isSuccess) {
                try {
                    val parsed = AccountLookupResponseModel.parse(response.responseString)
                    // A successful lookup carries an empty error string. The error branches below
                    // carry an empty account list and a message.
                    val result = XpassAccountLookupResultModel(email, parsed.accounts, "")
                    accountLookupSuccess.post(result)
                } catch (e: Exception) {
                    val result = XpassAccountLookupResultModel(email, emptyList(), "Couldn't parse response!")
                    accountLookupError.post(result)
                }
            } else {
                val result = XpassAccountLookupResultModel(email, emptyList(), response.errorMessage)
                accountLookupError.post(result)
            }
        }
    }
}
