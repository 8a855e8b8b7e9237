/*
 * Holds one video record as Gson reads it from JSON, with snake_case keys mapped onto camelCase
 * properties. The timestamps are Joda DateTime values, so parsing them needs a type adapter
 * registered on the Gson instance, since Gson has none built in for that type. Thumbnails and
 * categories nest other entity classes, while keywords and related playlist ids are plain string
 * lists.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Reference and text fields are nullable, but flags, counts and prices are non-null Boolean, Int
 * and Float values. When a JSON object lacks one of those keys, the field keeps the JVM default
 * (false, 0 or 0.0) rather than null, so a missing flag cannot be told apart from an explicit
 * false. Season is a String while episode is an Int, and id reads the JSON key _id.
 */
data class ZypeVideo(
        @SerializedName("_id")
        var id: String?,

        @SerializedName("created_at")
        var createdAt: DateTime?,

        @SerializedName("published_at")
        var publishedAt: DateTime?,

        @SerializedName("expire_at")
        var expireAt: DateTime?,

        @SerializedName("start_at")
        var startAt: DateTime?,

        @SerializedName("updated_at")
        var updatedAt: DateTime?,

        @SerializedName("active")
        var active: Boolean,

        @SerializedName("title")
        var title: String?,

        @SerializedName("description")
        var description: String?,

        @SerializedName("short_description")
        var shortDescription: String?,


        @SerializedName("duration")
        var duration: Int,

        @SerializedName("status")
        var status: String?,

        @SerializedName("thumbnails")
        var thumbnails: List<ZypeThumbnail>?,

        @SerializedName("categories")
        var categories: List<ZypeCategoryValue>?,

        @SerializedName("country")
        var country: String?,

        @SerializedName("discovery_url")
        var discoveryUrl: String?,

        @SerializedName("episode")
        var episode: Int,

        @SerializedName("featured")
        var featured: Boolean,

        @SerializedName("foreign_id")
        var foreignId: String?,

        @SerializedName("is_zype_live")
        var isZypeLive: Boolean,

        @SerializedName("keywords")
        var keywords: List<String>?,

        @SerializedName("on_air")
        var onAir: Boolean,

        @SerializedName("rating")
        var rating: Int,

        @SerializedName("registration_required")
        var registrationRequired: Boolean,

        @SerializedName("related_playlist_ids")
        var relatedPlaylistIds: List<String>?,

        @SerializedName("request_count")
        var requestCount: Int,

        @SerializedName("season")
        var season: String?,

        @SerializedName("site_id")
        var siteId: String?,

        @SerializedName("transcoded")
        var transcoded: Boolean,

        @SerializedName("subscription_required")
        var subscriptionRequired: Boolean,

        @SerializedName("pass_required")
        var passRequired: Boolean,

        @SerializedName("purchase_price")
        var purchasePrice: Float,

        @SerializedName("purchase_required")
        var purchaseRequired: Boolean,

        @SerializedName("rental_duration")
        var rentalDuration: Int,

        @SerializedName("rental_price") var rentalPrice: Float,

        @SerializedName("rental_required")
        var rentalRequired: Boolean,

        @SerializedName("mature_content")
        var matureContent: Boolean,

        @SerializedName("manifest")
        var manifest: String?)
