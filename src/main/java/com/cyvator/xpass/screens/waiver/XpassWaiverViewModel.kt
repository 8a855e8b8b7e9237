/*
 * Drives a studio waiver screen. Setting the studio model fetches that studio's waiver contract
 * and posts its body on studioName. Once enabled, a primary tap connects the user by email to the
 * chosen studio. A successful connection copies the user's location and the matching studio's
 * waiver fields onto the held studio, stores the user and session, then posts connection and
 * studio events. Loading is posted around each backend call, and failures go to the error events.
 */
package com.cyvator.xpass.screens.waiver

import androidx.lifecycle.viewModelScope
import com.cyvator.api.entities.Studio
import com.cyvator.api.studio.switchmap.LoadedUser
import com.cyvator.logic.auth2.AuthService
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.common.XpassChooseStudioModel
import com.cyvator.xpass.models.responses.ContractModel
import com.cyvator.xpass.models.responses.LoginResponseModel
import kotlinx.coroutines.launch

class XpassWaiverViewModel(
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager,
    private val authService: AuthService
) : BaseViewModel2() {

    private var enabled: Boolean = false
    /**
     * Starts empty, and onPrimaryTap and doConnect read it, so setStudioModel must run before a
     * tap can connect to a real studio.
     */
    private var studioModel = XpassChooseStudioModel()
    val loading = LiveEvent<Boolean>()
    val enabledState = LiveEvent<Boolean>()
    val resetEvent = LiveEvent<Void>()
    val waiverLiveData = LiveEvent<Studio>()
    val errorMessage = LiveEvent<String>()
    val connectionInfo = LiveEvent<LoadedUser>()

    fun setStudioModel(xpassChooseStudioModel: XpassChooseStudioModel) {
        // The waiver request takes the id from the argument, so it does not rely on the assignment
        // that follows.
        loadWaiver((xpassChooseStudioModel.studio.identifier))
        studioModel = xpassChooseStudioModel
    }

    val studioName = LiveEvent<String>()
    val loadError = LiveEvent<String>()
    private fun loadWaiver(studioId: String) {
        viewModelScope.launch {
            loading.post(true)
            val response = backendManager.getLocationWaiver(studioId)
            loading.post(false)
            if (response.isSuccess) {
                val studioResponse = ContractModel.fromJson(response.responseString)
                // If the parsed contract is null, null is posted as the name.
                studioName.post(studioResponse.contract?.body)
            } else loadError.post(response.errorMessage)
        }
    }

    fun reset() {
        resetEvent.call()
    }

    fun onPrimaryTap() {
        // Taps do nothing until setEnabled(true) has been called.
        if (!enabled) return
        viewModelScope.launch {
            // A non-empty email on the studio model wins, and an empty one falls through to the
            // cached user.
            if (studioModel.email.isNotEmpty()) {
                doConnect(studioModel.email)
            } else {
                // fall back to the cached user's email
                val userModel = cacheManager.user()
                if (userModel != null) {
                    doConnect(userModel.email)
                } else {
                    errorMessage.post(
                        "Could not retrieve email."
                    )
                }
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled;
        enabledState.post(enabled)
    }

    private fun doConnect(email: String) {
        viewModelScope.launch {
            loading.post(true)
            // Sends the studio model's own identifier, the email and the nested studio's
            // identifier, in that order.
            val response = backendManager.connect(
                studioModel.identifier,
                email,
                studioModel.studio.identifier
            )
            loading.post(false)
            if (response.isSuccess) {
                val loginResponse = LoginResponseModel.fromJson(response.responseString)
                val user = loginResponse.user
                val studios = loginResponse.studios
                var foundStudio = studios.find { it -> it.identifier == studioModel.studio.identifier }
                // This local shadows the field, so the writes below change the held model's
                // studio.
                val studioModel = this@XpassWaiverViewModel.studioModel.studio

                studioModel.latitude = user.lat
                studioModel.longitude = user.long
                studioModel.zip = user.zipCode
                // If no returned studio matches, the waiver becomes an empty string and is
                // disabled.
                studioModel.covidWaiver = foundStudio?.covidWaiver ?: ""
                studioModel.covidWaiverEnabled = foundStudio?.covidWaiverEnabled ?: false
                val apiStudio = studioModel.toApiStudio()
                val connectionModel = user.toProfile(apiStudio)
                val session = user.toEntity(apiStudio)
                // The user is cached and the session saved before either event is posted.
                cacheManager.setUser(user)
                authService.saveUserSession(session, apiStudio)
                connectionInfo.post(connectionModel)
                waiverLiveData.post(apiStudio)
            } else errorMessage.post(response.errorMessage)
        }
    }
}
