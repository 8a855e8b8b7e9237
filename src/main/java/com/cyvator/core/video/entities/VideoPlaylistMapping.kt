/*
 * Maps API playlists, and single videos shown as playlist entries, into playlist DTOs; only the
 * video form carries an embedded video and a count supplied by the caller.
 */
package com.cyvator.core.video.entities

import com.cyvator.zypeapi.entities.ZypePlaylist
import com.cyvator.zypeapi.entities.ZypeVideo

internal fun ZypePlaylist.toVideoPlaylistDto(): VideosPlaylistDto {
    return VideosPlaylistDto(
        id = id.orEmpty(),
        title = title.orEmpty(),
        thumbnail = thumbnails?.maxByOrNull { it.width }?.url,
        videosCount = playlistItemCount,
        video = null,
        playlistType = playlistType,
    )
}

/**
 * The count is passed in by the caller rather than read from the video.
 */
internal fun ZypeVideo.toVideoPlaylistDto(videosCount: Int): VideosPlaylistDto {
    return VideosPlaylistDto(
        id = id.orEmpty(),
        title = title.orEmpty(),
        thumbnail = thumbnails?.maxByOrNull { it.width }?.url,
        videosCount = videosCount,
        video = toVideoDto()
    )
}
