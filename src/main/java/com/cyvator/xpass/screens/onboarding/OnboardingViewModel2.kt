/*
 * Turns onboarding screen events into one-shot signals for the view to act on. loadView fires the
 * setup signal and sets the promo flag in the cache on viewModelScope. Page positions are checked
 * against the number of OnboardingPage entries to decide whether to advance, close, or emit the
 * lowercased brand for login.
 */
package com.cyvator.xpass.screens.onboarding

import androidx.lifecycle.viewModelScope
import com.cyvator.api.brand.Brand
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.brand.OnboardingPage
import java.util.Locale
import kotlinx.coroutines.launch

class OnboardingViewModel2(private val cacheManager: XpassCacheManager, private val brand: Brand) : BaseViewModel2()  {

    val loadViewSignal = LiveEvent<Void>()
    val buttonLabelSignal = LiveEvent<Int>()
    val closeSignal = LiveEvent<Void>()
    val nextPageSignal = LiveEvent<Int>()
    val redeemSignal = LiveEvent<Void>()
    val loginBrandSignal = LiveEvent<String>()


    fun loadView(){
        loadViewSignal.call()
        viewModelScope.launch {
            cacheManager.setShouldShowPromo(true)
        }
    }


    fun onCloseTapped(){
        closeSignal.call()
    }

    fun emitLoginBrand(){
        loginBrandSignal.post(brand.brand.lowercase(Locale.ROOT))
    }


    fun updatePageLabel(position: Int){
        // position indexes OnboardingPage.values() directly, so it must lie between 0 and the
        // entry count minus one.
        buttonLabelSignal.post(OnboardingPage.values()[position].buttonTitleRes)
    }

    fun onCarouselScrolled(selectedPage: Int, position: Int, isDragging: Boolean){
        // With three pages, only selectedPage == position == 2 counts; a drag there closes the
        // screen.
        val onLastPage = selectedPage == position &&
                selectedPage == OnboardingPage.values().size - 1
        if (onLastPage && isDragging) closeSignal.call()
    }

    fun onNextTapped(currentItem: Int){
        // With three pages, currentItem 0 or 1 posts 1 or 2, while currentItem 2 makes 3 == 2 + 1
        // and emits login instead.
        if (OnboardingPage.values().size != currentItem + 1) {
            nextPageSignal.post(currentItem + 1)
        } else {
            emitLoginBrand()
        }
    }
}
