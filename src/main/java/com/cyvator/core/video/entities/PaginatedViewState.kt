package com.cyvator.core.video.entities

import com.cyvator.core.switchmaps.removeMatching
import com.cyvator.core.switchmaps.replace
import com.cyvator.zypeapi.entities.PageMeta

data class PaginatedViewState<T>(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    var content: List<T>? = null,
    var page: PageData = PageData(),
) {
    // Before the first page arrives the loading state belongs to the whole view; afterwards to the next page
    fun updateLoading(isLoading: Boolean, errorMessage: String?): PaginatedViewState<T> {
        return if (page.current == 0) {
            copy(isLoading = isLoading, errorMessage = errorMessage)
        } else {
            copy(page = page.copy(isLoadingNext = isLoading, errorMessage = errorMessage))
        }
    }

    /**
     * Page 1 replaces the content and later pages append to it. For example, pages=3 and current=2
     * gives hasNextPage true.
     */
    fun appendPage(newContent: List<T>, page: PageMeta): PaginatedViewState<T> {
        return copy(
            isLoading = false,
            content = if (page.current == 1) newContent else {
                (content ?: emptyList()) + newContent
            },
            page = PageData(
                current = page.current,
                hasMorePages = page.pages > page.current
            )
        )
    }

    /**
     * Content that is still null stays null.
     */
    fun removeItem(item: T, predicate: (T) -> Boolean): PaginatedViewState<T> {
        return copy(content = content?.removeMatching(item, predicate))
    }

    /**
     * Puts item in place of the entries the predicate matches; content that is still null stays null.
     */
    fun setSingle(item: T, predicate: (T) -> Boolean): PaginatedViewState<T> {
        return copy(content = content?.replace(item, predicate))
    }
}
