/*
 * Wraps the single instructor returned under the "instructor" key.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class InstructorDetailResponse(
    @SerializedName("instructor")
    val instructor: InstructorDetail?
)
