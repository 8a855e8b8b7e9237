/*
 * Holds a file's url and its size, which arrives as a string.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName

data class ZypeFileUrl(
    @SerializedName("url") val url: String?,
    @SerializedName("filesize") val fileSize: String?
)
