package com.cyvator.launcher

import android.location.Address
import android.location.Geocoder
import com.google.gson.JsonParser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.URL
import java.net.URLEncoder
import java.util.Locale

/**
 * Stand-in for the phone's Geocoder (Robolectric's has no service behind it): it asks the geocoding service of the
 * backend stand-in, as a phone's asks its maker's; with no backend it knows no place.
 */
@Implements(Geocoder::class)
class DeviceGeocoder {

    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> = ask("q=" + URLEncoder.encode(name, "UTF-8")).take(max)

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> = ask("lat=$lat&lng=$lng").take(max)

    private fun ask(query: String): List<Address> {
        val host = System.getProperty(LaunchRunner.BACKEND_PROPERTY) ?: return emptyList()
        return JsonParser.parseString(URL("$host/geocode?$query").readText()).asJsonArray.map {
            val place = it.asJsonObject
            Address(Locale.US).apply {
                locality = place["locality"].asString
                adminArea = place["admin_area"].asString
                latitude = place["lat"].asDouble
                longitude = place["lng"].asDouble
            }
        }
    }
}
