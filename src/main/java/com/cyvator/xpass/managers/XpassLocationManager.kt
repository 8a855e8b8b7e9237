/*
 * Keeps the current location and a square visible region around it, and resolves an address or a
 * coordinate pair into a city and state with the platform Geocoder. Both geolocate functions run
 * the lookup on the IO dispatcher and keep the first of up to five results that has a non-empty
 * locality and admin area. They then switch to Main to store the result through setCurrentLocation
 * and invoke the callback. A failed lookup resets the location to the default model and logs the
 * address to Crashlytics. setCurrentLocation is what recomputes the visible region.
 */
package com.cyvator.xpass.managers

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.cyvator.cyclebar.R
import com.cyvator.logic.auth2.AuthService
import com.cyvator.xpass.core.XpassLocationModel
import com.cyvator.xpass.extensions.StringUtils
import com.cyvator.xpass.extensions.computeOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XpassLocationManager(private val authService: AuthService) {
    private val defaultZipCode = "85250"

    private var currentLocation: XpassLocationModel = XpassLocationModel.create()
    private var zipCode: String = defaultZipCode

    /**
     * Must stay below currentLocation: computeVisibleRegion reads it, and if this were declared
     * earlier, currentLocation would still be unset during initialization.
     */
    private var visibleRegion = computeVisibleRegion()

    fun getCurrentLocation(): XpassLocationModel {
        return currentLocation
    }

    /**
     * Falls back to fixed coordinates when there is no session or the session lists no locations.
     */
    fun getAuthLocation(): LatLng {
        return authService.session?.locations?.firstOrNull()?.run {
            LatLng(latitude, longitude)
        } ?: LatLng(33.524155, -111.905792)
    }

    fun getVisibleRegion(): VisibleRegion {
        return visibleRegion
    }

    suspend fun geolocate(
        context: Context,
        location: XpassLocationModel,
        callback: (LatLng, String?) -> Unit
    ) {
        // Starts as the error text and is cleared only when a usable address is found, so an empty
        // result and an exception swallowed by runCatching both end as failures.
        var errorMessage: String? = context.getString(R.string.xpass_search_geolocate_error_message)
        var resolved = location
        val addressString = location.displayAddress

        // withContext suspends until the block finishes, so resolved and errorMessage are fully
        // written before the Main block reads them.
        withContext(Dispatchers.IO) {
            runCatching {
                Geocoder(context)
                    .getFromLocationName(addressString, 5)
                    .find { !it.locality.isNullOrEmpty() && !it.adminArea.isNullOrEmpty() }
                    ?.let {
                        resolved = XpassLocationModel(
                            city = StringUtils.cleanCity(it.locality),
                            state = it.adminArea,
                            location = LatLng(it.latitude, it.longitude)
                        )
                        errorMessage = null
                    }
            }
        }
        withContext(Dispatchers.Main) {
            // On failure the input location is discarded: the callback gets the default model's
            // coordinates together with the error text.
            if (errorMessage != null) {
                resolved = XpassLocationModel.create()
                CrashLogger.log("geolocate error: address $addressString")
            }
            setCurrentLocation(resolved)
            callback(resolved.location, errorMessage)
        }
    }

    suspend fun geolocateFromLocation(
        location: LatLng,
        context: Context,
        callback: (LatLng, String?) -> Unit
    ) {
        var errorMessage: String? = context.getString(R.string.search_geolocate_error_message)
        var resolved = currentLocation
        // The logged address is the one held before the lookup, not the coordinates being queried.
        val addressString = currentLocation.displayAddress

        withContext(Dispatchers.IO) {
            runCatching {
                Geocoder(context)
                    .getFromLocation(location.latitude, location.longitude, 5)
                    .find { !it.locality.isNullOrEmpty() && !it.adminArea.isNullOrEmpty() }
                    ?.let {
                        resolved = XpassLocationModel(
                            city = StringUtils.cleanCity(it.locality),
                            state = it.adminArea,
                            location = LatLng(it.latitude, it.longitude)
                        )
                        errorMessage = null
                    }
            }
        }
        withContext(Dispatchers.Main) {
            if (errorMessage != null) {
                resolved = XpassLocationModel.create()
                CrashLogger.log("geolocate error: address $addressString")
            }
            setCurrentLocation(resolved)
            callback(resolved.location, errorMessage)
        }
    }

    fun setCurrentLocation(location: XpassLocationModel) {
        currentLocation = location
        // Clears zipCode on the passed object itself, since currentLocation now refers to that
        // same object.
        currentLocation.zipCode = null

        // The return value is not needed because computeVisibleRegion also assigns the field.
        computeVisibleRegion() // update visible region

        CrashLogger.log("coordinates: ${location.location}")
    }

    /**
     * Places the four corners radius away from the center along the diagonal headings 45, 135, 225
     * and 315; the bounds span the southwest-to-northeast diagonal.
     */
    private fun computeVisibleRegion(radius: Float = 10000f): VisibleRegion {
        val center = getCurrentLocation().location

        val northeast = center.computeOffset(radius.toDouble(), 45.0)
        val southeast = center.computeOffset(radius.toDouble(), 135.0)
        val southwest = center.computeOffset(radius.toDouble(), 225.0)
        val northwest = center.computeOffset(radius.toDouble(), 315.0)

        val cameraBounds = LatLngBounds(southwest, northeast)

        visibleRegion = VisibleRegion(
            /* nearLeft = */ southwest,
            /* nearRight = */ southeast,
            /* farLeft = */ northwest,
            /* farRight = */ northeast,
            /* latLngBounds = */ cameraBounds
        )
        return visibleRegion
    }
}
