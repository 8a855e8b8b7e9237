/*
 * Wraps the studio read from the "location" key, which may be null.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio

data class StudioDetailResponse(
    @SerializedName("location") val studio: Studio?
)
