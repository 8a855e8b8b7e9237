/*
 * Wraps a single decoded payload of type T under the response key.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName

data class ZypeResponse<T>(
    @SerializedName("response") val response: T?
)
