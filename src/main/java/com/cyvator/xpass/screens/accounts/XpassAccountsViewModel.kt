/*
 * Drives the accounts screen: it holds the mode, accountId and account list as public vars and
 * reports every outcome through one-shot LiveEvent channels rather than return values. The routing
 * methods branch on mode to fire navigation events. doCallClaim and doCallSend run backend
 * requests in viewModelScope, set loading true then false around the call, and post either a
 * parsed message or an error text. publishInitialState only posts what the vars hold when it is
 * called, so the host assigns them first.
 */
package com.cyvator.xpass.screens.accounts

import androidx.lifecycle.viewModelScope
import com.cyvator.AppConstants
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.accounts.XpassAccountLookupResultModel
import com.cyvator.xpass.models.accounts.XpassEmailResultModel
import com.cyvator.xpass.models.common.XpassAccountModel
import com.cyvator.xpass.models.common.XpassUserModel
import com.cyvator.xpass.models.responses.ClaimResponseModel
import com.cyvator.xpass.models.responses.XpassSendEmailResponseModel
import com.cyvator.xpass.screens.accounts.adapter.AccountSelectListener
import kotlinx.coroutines.launch

class XpassAccountsViewModel(
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager
) :
    BaseViewModel2(), AccountSelectListener {

    /**
     * Read once at construction, whereas AccountsMode.primaryButtonTitleRes rereads AppConstants
     * on every access.
     */
    private var emailVerificationDisabled: Boolean = AppConstants.isEmailVerificationDisabled

    val modeChanged = LiveEvent<AccountsMode>()
    val accountsLoaded = LiveEvent<List<XpassAccountModel>>()
    val selectedAccount = LiveEvent<XpassAccountModel>()

    // Navigation
    val navigateHome = LiveEvent<Void>()
    val showEmailVerification = LiveEvent<Void>()
    val showClaimConfirm = LiveEvent<Void>()
    val showSelectPrompt = LiveEvent<Void>()

    // UI actions
    val accountIdSubmitted = LiveEvent<String>()
    private val refreshRequested = LiveEvent<Void>()

    // Results
    val claimResult = LiveEvent<String>()
    val sendSuccess = LiveEvent<XpassEmailResultModel>()
    val errorMessage = LiveEvent<String>()
    val sendError = LiveEvent<XpassEmailResultModel>()
    val confirmClaim = LiveEvent<Void>()

    // Match-flow lookup result handed to the host
    val matchRequest = LiveEvent<XpassAccountLookupResultModel>()

    // Loading
    val loading = LiveEvent<Boolean>()

    /**
     * Stays CLAIM until the host assigns a mode.
     */
    var mode: AccountsMode = AccountsMode.CLAIM
    var accountId: String? = null
    var accounts: List<XpassAccountModel> = emptyList()

    // Publishes the current mode and accounts to the observers.
    fun publishInitialState() {
        modeChanged.post(mode)
        accountsLoaded.post(accounts)
    }

    //region AccountSelectListener

    override fun onAccountSelected(model: XpassAccountModel) {
        selectedAccount.post(model)
    }

    //endregion

    //region public methods

    fun goHome() {
        navigateHome.call()
    }

    // Claim/select with accounts show the select prompt; otherwise finish per mode.
    private fun routeAfterLoad() {
        // With an empty list, CLAIM ends in navigateHome through finishIfUnclaimed, while SELECT
        // reaches finishIfUnclaimed and emits nothing.
        when (mode) {
            AccountsMode.CLAIM, AccountsMode.SELECT ->
                if (accounts.isEmpty()) finishIfUnclaimed() else showSelectPrompt.call()
            else -> finishIfUnclaimed()
        }
    }

    // Match goes home, claim shows the select prompt, other modes route as after a load.
    fun routeByMode() {
        // SELECT and MANAGE fall through to routeAfterLoad. SELECT with accounts shows the select
        // prompt, SELECT without accounts emits nothing, and MANAGE always emits nothing.
        when (mode) {
            AccountsMode.MATCH -> navigateHome.call()
            AccountsMode.CLAIM -> showSelectPrompt.call()
            else -> routeAfterLoad()
        }
    }

    // Claim and match go home; other modes do nothing.
    fun finishIfUnclaimed() {
        when (mode) {
            AccountsMode.CLAIM, AccountsMode.MATCH -> navigateHome.call()
            else -> {}
        }
    }

    // Claim asks for confirmation; every other mode goes home.
    fun confirmOrFinish() {
        when (mode) {
            AccountsMode.CLAIM -> confirmClaim.call()
            else -> navigateHome.call()
        }
    }

    fun submitPrimary() {
        when (mode) {
            // With verification disabled, match skips email and hands the host accountId plus the
            // whole account list, leaving the third argument empty. A null accountId posts
            // nothing.
            AccountsMode.MATCH ->
                if (emailVerificationDisabled) {
                    accountId?.let {
                        matchRequest.post(
                            XpassAccountLookupResultModel(
                                it,
                                accounts,
                                ""
                            )
                        )
                    }
                } else showEmailVerification.call()

            AccountsMode.CLAIM -> showClaimConfirm.call()
            else -> {}
        }
    }

    fun submitAccountId() {
        // Forwards accountId as it stands, without checking it.
        accountIdSubmitted.post(accountId)
    }

    // Claim flow confirms the claim when there are accounts, else goes home; other modes do nothing.
    fun claimOrFinish() {
        when (mode) {
            AccountsMode.CLAIM -> if (accounts.isNotEmpty()) confirmClaim.call() else navigateHome.call()
            else -> {}
        }
    }

    fun doCallClaim() {
        // Only claimable accounts are sent, so one claimable account out of three sends one id. If
        // none are claimable, the method returns before loading is set or any event is posted.
        val userAccounts = accounts.filter { account -> account.isClaimable }
        val identifiers = userAccounts.map { it.id }
        if (identifiers.isEmpty()) return
        viewModelScope.launch {
            loading.post(true)
            val result = backendManager.claim(identifiers)
            // Cleared before branching, so success, parse failure and backend failure all see
            // loading false.
            loading.post(false)
            if (result.isSuccess) {
                try {
                    val response = ClaimResponseModel.parse(result.responseString)
                    claimResult.post(response.message)
                } catch (ex: Exception) {
                    // A body that fails to parse becomes a fixed text on errorMessage, and
                    // claimResult is not posted.
                    errorMessage.post("Couldn't parse response!")
                }
            } else {
                errorMessage.post(result.errorMessage)
            }
        }
    }

    fun doCallSend() {
        viewModelScope.launch {
            // Without a cached user or an email, the coroutine ends before loading is set and
            // posts nothing.
            val currentUser: XpassUserModel = cacheManager.user() ?: return@launch
            val email = currentUser.email ?: return@launch

            loading.post(true)
            val result = backendManager.sendEmail(email)
            loading.post(false)
            if (result.isSuccess) {
                try {
                    val response = XpassSendEmailResponseModel.fromJson(result.responseString)
                    val emailResult = XpassEmailResultModel(email, response.message)
                    sendSuccess.post(emailResult)
                } catch (ex: Exception) {
                    // Both failure paths post to sendError with the address attached and differ
                    // only in the message text.
                    val emailResult = XpassEmailResultModel(email, "Couldn't parse response!")
                    sendError.post(emailResult)
                }
            } else {
                val emailResult = XpassEmailResultModel(email, result.errorMessage)
                sendError.post(emailResult)
            }
        }
    }

    //endregion
}
