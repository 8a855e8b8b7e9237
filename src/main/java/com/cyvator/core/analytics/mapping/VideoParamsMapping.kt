/*
 * Maps a video to analytics params, converting its duration from seconds to minutes.
 */
package com.cyvator.core.analytics.mapping

import com.cyvator.core.video.entities.VideoDto
import java.util.concurrent.TimeUnit

/**
 * The conversion truncates: 150 seconds gives 2.
 */
fun VideoDto.toVideoParams(): VideoParams = VideoParams(
    id,
    title,
    TimeUnit.SECONDS.toMinutes(duration.toLong()),
    "",
    instructor
)
