/*
 * Holds the filter screen's state. pendingParams gathers the user's choices, and each change
 * re-posts the section list built from it through resultsLive. Option toggles come in through
 * onOptionSelected. Autocomplete picks come in through onItemClick, which geolocates the chosen
 * city before storing it as the pending location. submitFilters sends pendingParams to both
 * paramsLive and the shared result bus, and autocomplete entries come from a studio list fetched
 * in the background.
 */
package com.cyvator.xpass.screens.filter

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.core.XpassLocationModel
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassLocationManager
import com.cyvator.xpass.models.brand.BrandType
import com.cyvator.xpass.models.brand.DistanceFilter
import com.cyvator.xpass.models.brand.PointsRange
import com.cyvator.xpass.models.brand.TimeSlot
import com.cyvator.xpass.models.common.ChartFilter
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassSearchAutocompleteModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.screens.filter.autocomplete.SearchAutocompleteListener
import kotlinx.coroutines.launch

class FilterViewModel(
    private val backendManager: XpassBackendManager,
    private val locationManager: XpassLocationManager,
    private val communicationBus: ResultBus,
) : BaseViewModel2(), SearchAutocompleteListener, FilterOptionListener {
    /**
     * This instance is changed in place by option toggles and location picks, and it is the same
     * instance that submitFilters posts.
     */
    var pendingParams = XpassFilterParamsModel()
    /**
     * It is never reassigned or changed here, so it stays a default-built model for the comparison
     * in applyFilters.
     */
    private val appliedParams = XpassFilterParamsModel()

    private var studios: List<XpassStudioModel> = mutableListOf()

    val resultsLive = LiveEvent<List<ChartFilter>>()
    val clearLive = LiveEvent<Void>()
    val paramsLive = LiveEvent<XpassFilterParamsModel>()
    val inputLive = LiveEvent<String>()
    val addressLive = LiveEvent<String>()
    val autocompleteLive = LiveEvent<List<XpassSearchAutocompleteModel>>()
    val loadingLive = LiveEvent<Boolean>()
    val resetLive = LiveEvent<Void>()
    val locationLive = LiveEvent<XpassSearchAutocompleteModel>()

    fun refresh() {
        resultsLive.post(pendingParams.getFilterSections())
        addressLive.post(pendingParams.location?.city ?: "")
        loadAutocomplete()
    }

    fun reloadAutocomplete() {
        loadAutocomplete()
    }

    // Falls back to the initial params when something changed, otherwise only signals the clear.
    fun applyFilters() {
        if (pendingParams != appliedParams) {
            // A new object is assigned rather than the old one being cleared, so any instance
            // already posted keeps its earlier values.
            pendingParams = XpassFilterParamsModel()
            resultsLive.post(pendingParams.getFilterSections())
            addressLive.post(pendingParams.location?.city ?: "")
        } else {
            clearLive.call()
        }
    }

    override fun onOptionSelected(model: FilterOptionModel) {
        CrashLogger.log(model.toString())
        // The flag is flipped on the shared model before the branch below reads it. For example,
        // an unselected TimeSlot becomes selected and is then stored as pendingParams.time.
        model.isSelected = !model.isSelected

        // Time, points and distance hold one value each and are set to null on deselect. Brands
        // are added to or removed from a collection, so several can be chosen at once. Other state
        // types change nothing, but the sections are still re-posted.
        when (val state = model.state) {
            is TimeSlot -> pendingParams.time = if (model.isSelected) state else null
            is PointsRange -> pendingParams.points = if (model.isSelected) state else null
            is DistanceFilter -> pendingParams.distance = if (model.isSelected) state else null
            is BrandType -> {
                pendingParams.brands.apply {
                    if (model.isSelected) add(state) else remove(state)
                }
            }
        }

        resultsLive.post(pendingParams.getFilterSections())
    }

    fun submitFilters() {
        paramsLive.post(pendingParams)
        communicationBus.postResult(StateUpdate.XpassFilterUpdate(pendingParams))
    }

    fun setInputText(input: String) {
        inputLive.post(input)
    }

    /**
     * When loading is true only the spinner is shown. When it is false the spinner is hidden and
     * resetLive fires.
     */
    fun clearLocation(loading: Boolean){
        pendingParams.location = null
        loadingLive.post(loading)
        if (!loading) resetLive.call()
    }

    fun showLoading() {
        loadingLive.post(true)
    }

    /**
     * On failure the error is only logged: nothing is posted, and studios keeps its previous list.
     */
    private fun loadAutocomplete() {
        viewModelScope.launch {
            try {
                studios = backendManager.studios()
                autocompleteLive.post(XpassSearchAutocompleteModel.fromStudios(studios))
            } catch (e: Exception) {
                CrashLogger.log(e.toString())
            }
        }
    }

    override fun onItemClick(context: Context, model: XpassSearchAutocompleteModel) {
        viewModelScope.launch {
            // The new location takes the city and state from the pick and has no zip code. The
            // geolocation callback then sets its location, stores it as the pending location,
            // posts the pick and ends the loading state.
            XpassLocationModel.create().apply {
                city = model.city
                state = model.state
                zipCode = null
                locationManager.geolocate(context, this) { loc, _ ->
                    pendingParams.location = apply {
                        location = loc
                    }

                    locationLive.post(model)
                    loadingLive.post(false)
                }
            }
        }
    }
}
