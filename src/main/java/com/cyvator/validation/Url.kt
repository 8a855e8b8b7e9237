package com.cyvator.validation

/**
 * Add http prefix if it doesn't exist
 */
fun addHttpPrefix(url: String): String {
    val urlRegex = "^(http(s)?)://.*$".toRegex()
    return if (urlRegex.matches(url)) {
        url
    } else "http://$url"
}
