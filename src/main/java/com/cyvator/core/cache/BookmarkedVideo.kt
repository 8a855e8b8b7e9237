/*
 * Plain value pairing a bookmark id with a video id.
 */
package com.cyvator.core.cache

data class BookmarkedVideo(
    val id: String,
    val videoId: String,
)
