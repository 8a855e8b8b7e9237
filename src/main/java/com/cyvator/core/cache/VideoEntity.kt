/*
 * Room row caching one video, keyed by id; VideoDto.toVideoEntity fills every column except
 * lastUpdated, which takes the construction time.
 */
package com.cyvator.core.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * isAudio and isLive default to false when a caller leaves them out.
 */
@Entity(tableName = "video")
data class VideoEntity(

    @PrimaryKey val id: String,

    val title: String,

    val thumbnail: String?,

    val instructor: String,

    val duration: Int,

    val description: String?,

    val date: DateTime?,

    val intensity: String,

    val focus: String,

    val equipment: String,

    @ColumnInfo(name = "lastUpdated") val lastUpdated: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "audio") val isAudio: Boolean = false,

    @ColumnInfo(name = "live") val isLive: Boolean = false

)
