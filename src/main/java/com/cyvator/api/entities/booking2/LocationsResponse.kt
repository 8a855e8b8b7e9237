/*
 * Wraps the list of studios returned under the "locations" key.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio

data class LocationsResponse(
    @SerializedName("locations")
    val locations: List<Studio>
)
