/*
 * String helper that removes all whitespace characters.
 */
package com.cyvator.core.switchmaps

internal fun String.removeWhiteSpaces() =
    replace(Regex("\\s"), "")
