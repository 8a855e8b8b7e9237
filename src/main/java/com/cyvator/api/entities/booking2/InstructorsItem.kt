/*
 * Describes one instructor in a list, read from JSON, with a computed HTTPS form of the headshot
 * URL.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class InstructorsItem(
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("same_as")
    val sameAs: List<Any>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("clubready_id")
    val clubreadyId: String?,
    @SerializedName("show_bio")
    val showBio: Boolean,
    @SerializedName("hero_url")
    val heroUrl: String?,
    @SerializedName("headshot_url")
    val headshot: String?,
    @SerializedName("title")
    val title: String?
) {
    // Headshot URL with "http:" replaced by "https:".
    val secureHeadshotUrl: String?
        get() = headshot?.replace("http:", "https:")
}
