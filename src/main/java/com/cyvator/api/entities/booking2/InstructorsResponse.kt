/*
 * Wraps the optional list of instructors under the "instructors" key.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class InstructorsResponse(
    @SerializedName("instructors")
    val instructors: List<InstructorsItem>?
)
