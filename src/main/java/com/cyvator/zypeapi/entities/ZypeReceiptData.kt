/*
 * Pairs a receipt string with its signature; both are required and non-null.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName

data class ZypeReceiptData(
    @SerializedName("receipt") val receipt: String,
    @SerializedName("signature") val signature: String
)
