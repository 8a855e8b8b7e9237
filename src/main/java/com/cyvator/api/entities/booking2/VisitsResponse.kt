/*
 * Holds visits and a list of studios; each list is null when its key is missing.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio

data class VisitsResponse(
        @SerializedName("visits")
        val visits: List<Visit>?,
        @SerializedName("locations")
        val locations: List<Studio>?
)
