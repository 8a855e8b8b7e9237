/*
 * Turns API videos and cached video rows into video DTOs, deriving instructor, intensity, focus,
 * equipment and the audio flag from the video's categories by matching category titles.
 */
package com.cyvator.core.video.entities

import com.cyvator.core.cache.VideoEntity
import com.cyvator.core.entities.toParcelable
import com.cyvator.zypeapi.entities.ZypeVideo

/**
 * A missing id, title or instructor becomes an empty string, the widest thumbnail is used, and the
 * bookmark state defaults to a fresh one.
 */
internal fun ZypeVideo.toVideoDto(bookmarkState: BookmarkState = BookmarkState()): VideoDto {
    return VideoDto(
        id = id.orEmpty(),
        title = title.orEmpty(),
        thumbnail = thumbnails?.maxByOrNull { it.width }?.url,
        instructor = getInstructor() ?: "",
        duration = duration,
        description = description,
        date = createdAt?.toParcelable(),
        intensity = getCategoryValue("intensity").orEmpty(),
        focus = getCategoryValue("focus").orEmpty(),
        equipment = getCategoryValue("equipment").orEmpty(),
        bookmarkState = bookmarkState,
        isAudio = isAudioContent(),
        isLive = isZypeLive
    )
}

fun VideoEntity.toVideoDto(bookmarkState: BookmarkState): VideoDto {
    return VideoDto(
        id = id,
        title = title,
        thumbnail = thumbnail,
        instructor = instructor,
        duration = duration,
        description = description,
        date = date?.toParcelable(),
        intensity = intensity,
        focus = focus,
        equipment = equipment,
        bookmarkState = bookmarkState,
        isAudio = isAudio,
        isLive = isLive
    )
}

/**
 * Takes the first category whose title contains the id, ignoring case, and joins its values with
 * commas, so [Low, Medium] gives "Low, Medium"; returns null when nothing matches.
 */
internal fun ZypeVideo.getCategoryValue(categoryId: String): String? {
    return categories?.firstOrNull {
        it.title.orEmpty().contains(categoryId, ignoreCase = true)
    }?.value?.joinToString()
}

/**
 * True when any category's value list holds the fixed marker entry exactly.
 */
internal fun ZypeVideo.isAudioContent(): Boolean {
    return categories?.filter { it.value.orEmpty().contains("Aaptiv") }.isNullOrEmpty().not()
}

/**
 * The first non-empty value of the first instructor category that has values; null otherwise.
 */
internal fun ZypeVideo.getInstructor(): String? {
    return categories?.firstOrNull {
        it.title.orEmpty().contains("instructor", ignoreCase = true) && it.value.isNullOrEmpty().not()
    }?.value?.firstOrNull {
        it.isNullOrEmpty().not()
    }
}
