/*
 * Holds the brand list for the discover screen and sends it to the UI through events. refresh
 * signals the fragment to load and emits the current list as the filtered list. fetchBrands then
 * replaces the list from the backend and emits it as brands.
 */
package com.cyvator.xpass.screens.factories

import androidx.lifecycle.viewModelScope
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import com.cyvator.xpass.models.responses.DiscoverResponseModel
import com.cyvator.xpass.screens.factories.adapters.BrandClickListener
import kotlinx.coroutines.launch

class DiscoverViewModel(private val backendManager: XpassBackendManager) : BaseViewModel2(), BrandClickListener {
    val loadingState = LiveEvent<Void>()
    val brands = LiveEvent<List<XpassDiscoverBrandModel>>()
    val brandSelected = LiveEvent<XpassDiscoverBrandModel>()
    val filteredBrands = LiveEvent<List<XpassDiscoverBrandModel>>()

    /**
     * Starts from XpassDiscoverBrandModel.createList and is replaced only by a successful response
     * that parses.
     */
    var brandList = XpassDiscoverBrandModel.createList()

    fun refresh() {
        loadingState.call()

        filteredBrands.post(brandList)
    }

    override fun onBrandSelected(brand: XpassDiscoverBrandModel) {
        brandSelected.post(brand)
    }

    fun fetchBrands() {
        viewModelScope.launch {
            val response = backendManager.discover()

            if (response.isSuccess) {
                try {
                    val parsed = DiscoverResponseModel.fromJson(response.responseString)

                    brandList = parsed.brands
                } catch (e: Exception) {
                    // Keep the current list when the response can't be parsed
                }
            }

            // Runs on every outcome, so a failed request or a parse error still emits the list
            // held before.
            brands.post(brandList)
        }
    }
}
