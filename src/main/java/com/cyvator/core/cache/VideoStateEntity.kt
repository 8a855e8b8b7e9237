/*
 * Stores one saved playback position per video id, one row each.
 */
package com.cyvator.core.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "videoState")
data class VideoStateEntity(
    @PrimaryKey val id: String,
    val playbackPosition: Long
)
