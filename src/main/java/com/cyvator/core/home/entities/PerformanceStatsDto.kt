package com.cyvator.core.home.entities

import org.joda.time.DateTime

/**
 * [time] when the class took place, as a string (e.g. "Dec 16 - 07:00 AM").
 * [lastSessionStartsAt] Latest session date time.
 * [sessionName] the workout name without class information
 * [className] the class name
 * [instructor] the instructor name
 */
data class PerformanceStatsDto(
    val stats: List<Pair<StatDto, StatDto?>> = listOf(),
    val time: String? = null,
    val lastSessionStartsAt: DateTime? = null,
    val sessionName: String? = null,
    val className: String? = "",
    val instructor: String? = null,
    val studio: String? = null,
    val hasSubscribedToLeaderBoard: Boolean = false,
    val primaryStat: Int = 0,
    val spotifyPlaylistUrl: String? = null,
    val spotifyPlaylistName: String? = null
)
