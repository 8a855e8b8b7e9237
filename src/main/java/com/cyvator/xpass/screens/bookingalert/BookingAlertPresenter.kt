package com.cyvator.xpass.screens.bookingalert

import androidx.lifecycle.viewModelScope
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.accounts.XpassAccountLookupResultModel
import com.cyvator.xpass.models.api.XpassResponseModel
import com.cyvator.xpass.models.brand.ActionStyle
import com.cyvator.xpass.models.brand.ClassViewState
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassContentModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import com.cyvator.xpass.models.request.XpassBookRequestModel
import com.cyvator.xpass.models.request.XpassCancelRequestModel
import com.cyvator.xpass.models.responses.AccountLookupResponseModel
import com.cyvator.xpass.models.responses.WaiverResponseModel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The booking sheet of a class: the primary button books a bookable class (after the user
 * confirms, only with enough points, after the studio's waiver where it asks for one, and once a
 * matching studio account is claimed) or cancels a booked one. Results go out as events; a
 * successful booking or cancel refreshes the profile and asks the screens below to reload.
 */
class BookingAlertPresenter(
    private val resultBus: ResultBus,
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager
) : BaseViewModel2() {

    val closeEvent = LiveEvent<Void>()
    val accountErrorEvent = LiveEvent<String>()
    val classEvent = LiveEvent<XpassClassModel>()
    val confirmEvent = LiveEvent<XpassClassModel>()
    val plansEvent = LiveEvent<Void>()
    val claimEvent = LiveEvent<XpassAccountLookupResultModel>()
    val cancelEvent = LiveEvent<Void>()
    val successEvent = LiveEvent<String>()
    val errorEvent = LiveEvent<String>()
    val guestEvent = LiveEvent<Void>()
    val waiverEvent = LiveEvent<XpassContentParamsModel>()
    val hudEvent = LiveEvent<Boolean>()

    private var classModel = XpassClassModel()
    // Set when the waiver screen, once accepted, reopens this sheet.
    private var waiverAccepted = false

    fun load(params: XpassBookingAlertParamsModel) {
        classModel = params.classModel
        waiverAccepted = params.enabled
        classEvent.post(classModel)
    }

    fun tapClose() {
        closeEvent.call()
    }

    /** Book: signed-out users are guests; too few points leads to the plans. Booked: cancel. */
    fun tapPrimary() {
        viewModelScope.launch {
            when (classModel.getStatusType()) {
                ClassViewState.BOOK -> {
                    val user = cacheManager.user()
                    when {
                        user == null -> guestEvent.call()
                        !classModel.free && user.paging.credits < classModel.points -> plansEvent.call()
                        classModel.studio.covidWaiverEnabled && !waiverAccepted -> showWaiver()
                        else -> matchOrConfirm(user.email)
                    }
                }
                ClassViewState.BOOKED -> cancelEvent.call()
                else -> closeEvent.call()
            }
        }
    }

    /**
     * A studio account under the user's email at the class's studio that is not yet claimed is
     * linked first (the accounts screen: verify the email, claim); else the booking is confirmed.
     */
    private suspend fun matchOrConfirm(email: String) {
        hudEvent.post(true)
        val response = backendManager.accountLookup(email)
        hudEvent.post(false)
        if (!response.isSuccess) return accountErrorEvent.post(response.errorMessage)
        val accounts = AccountLookupResponseModel.parse(response.responseString).accounts
            .filter { it.isClaimable && it.studioId == classModel.studio.identifier }
        if (accounts.isEmpty()) confirmEvent.post(classModel)
        else claimEvent.post(XpassAccountLookupResultModel(email, accounts, ""))
    }

    /** The studio's waiver opens on the content screen; accepting it there reopens this sheet. */
    private suspend fun showWaiver() {
        hudEvent.post(true)
        val response = backendManager.getWaivers(classModel.studio.identifier)
        hudEvent.post(false)
        if (!response.isSuccess) return errorEvent.post(response.errorMessage)
        val content = XpassContentModel(ActionStyle.BOOK, classModel.studio.name, WaiverResponseModel.parse(response.responseString).waiver!!)
        waiverEvent.post(XpassContentParamsModel(ActionStyle.BOOK, content, classModel))
    }

    fun confirmBooking() {
        send {
            backendManager.book(XpassBookRequestModel(classModel.identifier, classModel.studio.identifier, classModel.points))
        }
    }

    fun cancelBooking() {
        send {
            backendManager.cancel(XpassCancelRequestModel(classModel.identifier, classModel.studio.identifier))
        }
    }

    fun accountErrorAction() {
        closeEvent.call()
    }

    /** The success alert shows the reply's message, as the claim and send-code replies do. */
    private fun send(request: suspend () -> XpassResponseModel) {
        viewModelScope.launch {
            hudEvent.post(true)
            val response = request()
            if (response.isSuccess) {
                backendManager.profile()
                resultBus.postResult(StateUpdate.ResumeRequest)
                hudEvent.post(false)
                successEvent.post(JSONObject(response.responseString).optString("message").ifEmpty { classModel.title })
            } else {
                hudEvent.post(false)
                errorEvent.post(response.errorMessage)
            }
        }
    }
}
