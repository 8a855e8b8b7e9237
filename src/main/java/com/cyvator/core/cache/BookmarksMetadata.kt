package com.cyvator.core.cache

/**
 * Extra metadata about bookmarks for tracking last update time
 */
data class BookmarksMetadata(
    val id: String = "bookmarks_metadata",
    val lastUpdated: Long = System.currentTimeMillis()
)
