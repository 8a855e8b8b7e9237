package com.cyvator.core.booking

/**
 * What a tap on a class or session row asks for: the book button, or the "more" options.
 */
enum class BookActionType {
    BOOK,
    MORE
}
