package com.cyvator.core.cache

import com.cyvator.core.video.entities.VideoDto

/** Converts server [VideoDto] to local [VideoEntity]. */
internal fun VideoDto.toVideoEntity() = VideoEntity(
    id = this.id,
    title = this.title,
    thumbnail = this.thumbnail,
    instructor = this.instructor,
    duration = this.duration,
    description = this.description,
    date = this.date?.date,
    intensity = this.intensity,
    focus = this.focus,
    equipment = this.equipment,
    isAudio = this.isAudio,
    isLive = this.isLive
)
