/*
 * Fetches a brand and its studios for the brand screen and reports each result through one-shot
 * LiveEvents. doLoadView requests the brand by brandType's slug, parses the response and posts it.
 * On a failed response or a parse error it fires backEvent instead. doLoadStudios fetches all
 * studios, gives each the auth location and keeps those whose brand matches the loaded one. The
 * HUD flag is raised and lowered around each load, and back or studio taps are forwarded as
 * events.
 */
package com.cyvator.xpass.screens.brand

import androidx.lifecycle.viewModelScope
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.extensions.toLocation
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassLocationManager
import com.cyvator.xpass.models.brand.BrandType
import com.cyvator.xpass.models.common.XpassBrandModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.responses.BrandResponseModel
import com.cyvator.xpass.screens.studios.StudioListener
import kotlinx.coroutines.launch

class XpassBrandViewModel(
    private val backendManager: XpassBackendManager,
    private val locationManager: XpassLocationManager
) : BaseViewModel2(), StudioListener {

    /**
     * Stays XPO until the fragment sets it from the navigation extra.
     */
    var brandType = BrandType.XPO
    /**
     * An empty model until doLoadView parses a brand.
     */
    var brand = XpassBrandModel()
    var studios: List<XpassStudioModel> = ArrayList()

    /**
     * The fragment observes these events; backEvent fires through call() with no value, and the
     * others through post().
     */
    val brandEvent = LiveEvent<XpassBrandModel>()
    val backEvent = LiveEvent<Void>()
    val hudEvent = LiveEvent<Boolean>()
    val studiosEvent = LiveEvent<List<XpassStudioModel>>()
    val tapEvent = LiveEvent<XpassStudioModel>()

    fun doLoadView() {
        viewModelScope.launch {

            hudEvent.post(true)
            val response = backendManager.getBrand(brandType.slug)
            // Hidden before the result is checked, so the HUD goes away on success and on failure.
            hudEvent.post(false)

            if(response.isSuccess) {
                try {
                    val model = BrandResponseModel.parse(response.responseString)
                    brand = model.brand
                    brandEvent.post(brand)
                } catch (ex: Exception) {
                    backEvent.call()
                }
            } else {
                backEvent.call()
            }
        }
    }

    fun doLoadStudios() {
        viewModelScope.launch {
            hudEvent.post(true)
            // The filter compares against the loaded brand. Before doLoadView posts, brand is
            // still the default XpassBrandModel(). Distances are measured from the auth location.
            val location = locationManager.getAuthLocation().toLocation()
            studios = backendManager
                .studios()
                .map { it.locationFrom = location; it }
                .filter { it.brand.brand == brand.brand }
                .toMutableList()
            hudEvent.post(false)
            studiosEvent.post(studios)
        }
    }

    /**
     * Called by adapter rows through StudioListener and turned into tapEvent for the fragment.
     */
    override fun onStudioClicked(model: XpassStudioModel) {
        tapEvent.post(model)
    }

    fun onBackClicked() {
        backEvent.call()
    }

    /**
     * Back clicks and system back presses both end in the same backEvent.
     */
    fun onBackPressed() {
        backEvent.call()
    }
}
