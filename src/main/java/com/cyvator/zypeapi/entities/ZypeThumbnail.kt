/*
 * Maps one thumbnail entry from JSON onto Kotlin properties through Gson field names.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName

/**
 * Name and url may be null, while height, width and aspect ratio are non-nullable primitives.
 */
data class ZypeThumbnail(
        @SerializedName("name")
        var name: String?,

        @SerializedName("url")
        var url: String?,

        @SerializedName("height")
        var height: Int,

        @SerializedName("width")
        var width: Int,

        @SerializedName("aspect_ratio")
        var aspectRatio: Float
)
