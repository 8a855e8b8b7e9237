/*
 * One class category with its name, id and card image address.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class ClassCategorySummary(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("card_image_url")
    val header: String? = null,
    @SerializedName("id")
    val id: String = ""
) {

    val secureCardImageUrl: String?
        get() = header?.replace("http:", "https:")
}
