/*
 * Loads the cached user for the settings screen, refreshes the user's card from the backend, and
 * publishes the result through userEvent. Option selections from the list are forwarded unchanged
 * through tabEvent.
 */
package com.cyvator.xpass.screens.plans2

import androidx.lifecycle.viewModelScope
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.common.AccountTabModel
import com.cyvator.xpass.models.common.XpassUserModel
import com.cyvator.xpass.models.responses.CardsResponseModel
import com.cyvator.xpass.screens.settings.options.OptionSelectListener
import kotlinx.coroutines.launch

class XpassSettingsViewModel(
    private val cacheManager: XpassCacheManager,
    private val backendManager: XpassBackendManager,
) : BaseViewModel2(), OptionSelectListener {

    val userEvent = LiveEvent<XpassUserModel>()
    val tabEvent = LiveEvent<AccountTabModel>()

    override fun onOptionSelected(model: AccountTabModel) {
        tabEvent.value = model
    }

    fun doLoadView() {
        viewModelScope.launch {
            // With no cached user the coroutine ends here, and userEvent is never set.
            val user = cacheManager.user() ?: return@launch
            val response = backendManager.getCards()
            // If the card request fails, the cached user is published as it is, keeping its
            // previous card, and the cache is not written.
            if (response.isSuccess) {
                user.card = CardsResponseModel.parse(response.responseString).findCard()
                cacheManager.setUser(user)
            }
            userEvent.value = user
        }
    }
}
