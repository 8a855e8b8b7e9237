/*
 * Holds the current WelcomeStep and turns loading and the two taps into events the fragment
 * observes. doLoadView stores and posts the step, then sets the promo flag through the cache
 * manager inside viewModelScope, so that call is cancelled if the view model is cleared first.
 */
package com.cyvator.xpass.screens.intro

import androidx.lifecycle.viewModelScope
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.brand.WelcomeStep
import kotlinx.coroutines.launch

class XpassIntroViewModel(
    private val cacheManager: XpassCacheManager,
) : BaseViewModel2() {

    /**
     * Stays INTRO until doLoadView replaces it.
     */
    private var introState: WelcomeStep = WelcomeStep.INTRO
    val introStateEvent = LiveEvent<WelcomeStep>()
    val closeEvent = LiveEvent<Void>()
    val signUpEvent = LiveEvent<Void>()

    fun doLoadView(introState: WelcomeStep) {
        this.introState = introState
        introStateEvent.post(introState)
        viewModelScope.launch {
            cacheManager.setShouldShowPromo(true)
        }
    }

    fun onCloseTapped() {
        // Carries no value; the event alone signals the tap.
        closeEvent.call()
    }

    fun onSignUpTapped() {
        signUpEvent.call()
    }
}
