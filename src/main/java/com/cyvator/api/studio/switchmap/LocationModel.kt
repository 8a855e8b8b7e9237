package com.cyvator.api.studio.switchmap

import org.json.JSONObject

/**
 * A studio location as the studio search lists it (the "locations" of the search response):
 * which studio, where it is, and whether it takes part in the pass.
 */
class LocationModel(
    val studioId: String = "",
    val name: String = "",
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val zip: String = "",
    val xpassOptedIn: Boolean = false
) {
    companion object {
        /** Absent keys give empty values and no opt-in. */
        fun fromJson(json: JSONObject) = LocationModel(
            studioId = json.optString("id"),
            name = json.optString("name"),
            address = json.optString("address"),
            city = json.optString("city"),
            state = json.optString("state"),
            zip = json.optString("zip"),
            xpassOptedIn = json.optBoolean("xpass_opted_in")
        )
    }
}
