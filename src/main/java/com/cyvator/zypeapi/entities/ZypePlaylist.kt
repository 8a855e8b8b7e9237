/*
 * Holds a playlist record decoded from JSON, with each property bound to its snake_case key
 * through SerializedName. The nested lists reuse ZypeThumbnail and ZypeCategoryValue for
 * thumbnails and categories. keywords is read from the underscore-prefixed _keywords key. The
 * counts, priority and active flag are non-null primitives, and the other properties are nullable.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class ZypePlaylist(
    @SerializedName("_id") val id: String?,
    @SerializedName("active") val active: Boolean,
    @SerializedName("created_at") val createdAt: DateTime?,
    @SerializedName("updated_at") val updatedAt: DateTime?,
    @SerializedName("deleted_at") val deletedAt: DateTime?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("thumbnails") val thumbnails: List<ZypeThumbnail>?,
    @SerializedName("playlist_item_count") val playlistItemCount: Int,
    @SerializedName("_keywords") val keywords: List<String>?,
    @SerializedName("site_id") val siteId: String?,
    @SerializedName("thumbnail_layout") val thumbnailLayout: String?,
    @SerializedName("parent_id") val parentId: String?,
    @SerializedName("priority") val priority: Int,
    @SerializedName("values") val values: List<String>?,
    @SerializedName("categories") val categories: List<ZypeCategoryValue>?,
    @SerializedName("playlist_type") val playlistType: String?
)
