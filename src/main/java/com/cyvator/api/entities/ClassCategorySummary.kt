/*
 * Gson model pairing a class category's id with its name; both may be null.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class ClassCategorySummary(
    @SerializedName(value = "name") var name: String?,
    @SerializedName(value = "id") var id: String?
)
