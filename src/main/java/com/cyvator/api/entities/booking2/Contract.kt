/*
 * One contract: its body text, category, state and package type, all as optional strings.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class Contract(
    @SerializedName("body")
    val body: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("package_type")
    val packageType: String?
)
