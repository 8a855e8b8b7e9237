/*
 * Holds the full profile of one instructor as read from JSON, including social handles, media
 * URLs, biography text and the instructor's schedule entries.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the snake_case JSON key in its annotation. Most are nullable, so callers
 * must handle absent keys. showBio and seq are non-null Boolean and Int. scheduleEntries nests
 * ScheduleEntry objects. sameAs has untyped elements, so callers must check each element's type
 * before using it.
 */
data class InstructorDetail(

    @SerializedName("facebook_url")
    val facebookUrl: String?,
    @SerializedName("spotify_playlist_url")
    val spotifyPlaylistUrl: String?,
    @SerializedName("global_id")
    val globalId: String?,
    @SerializedName("bio")
    val bio: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("same_as")
    val sameAs: List<Any>?,
    @SerializedName("hero_url")
    val heroUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("schedule_entries")
    val scheduleEntries: List<ScheduleEntry>?,
    @SerializedName("spotify_handle")
    val spotifyHandle: String?,
    @SerializedName("twitter_handle")
    val twitterHandle: String?,
    @SerializedName("instagram_handle")
    val instagramHandle: String?,
    @SerializedName("quote")
    val quote: String?,
    @SerializedName("show_bio")
    val showBio: Boolean,
    @SerializedName("extra_description")
    val extraDescription: String?,
    @SerializedName("headshot_url")
    val headshotUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("facebook_handle")
    val facebookHandle: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("seq")
    val seq: Int,
    @SerializedName("clubready_id")
    val clubreadyId: String?
)
