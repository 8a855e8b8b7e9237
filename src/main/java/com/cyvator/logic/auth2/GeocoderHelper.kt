/*
 * Turns a free-text address into coordinates with the platform Geocoder, asking for at most one
 * match. It logs and returns null on an I/O error, and also returns null when nothing matches.
 */
package com.cyvator.logic.auth2

import android.location.Geocoder
import com.cyvator.core.entities.LatLng
import java.io.IOException
import timber.log.Timber

class GeocoderHelper(private val geocoder: Geocoder) {
    fun findLatLng(address: String): LatLng? {
        val addresses = try {
            geocoder.getFromLocationName(address, 1)
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
        return addresses?.getOrNull(0)?.let { LatLng(it.latitude, it.longitude) }
    }
}
