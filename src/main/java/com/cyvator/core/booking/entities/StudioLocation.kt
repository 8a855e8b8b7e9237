/*
 * Gson-deserialized pair of an id and a location string.
 */
package com.cyvator.core.booking.entities

import com.google.gson.annotations.SerializedName

data class StudioLocation(
    @SerializedName("id") val id: String,
    @SerializedName("location") val location: String
)
