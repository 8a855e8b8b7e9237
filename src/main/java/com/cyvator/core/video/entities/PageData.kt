/*
 * Paging state; canLoadNext is true only with more pages, no load running and no error.
 */
package com.cyvator.core.video.entities

data class PageData(
    val current: Int = 0,
    val hasMorePages: Boolean = false,
    val isLoadingNext: Boolean = false,
    val errorMessage: String? = null
) {
    fun canLoadNext(): Boolean = hasMorePages && !isLoadingNext && errorMessage == null
}
