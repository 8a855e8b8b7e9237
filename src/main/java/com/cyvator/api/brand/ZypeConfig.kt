/*
 * Holds the endpoints, key, playlist ids and brand keyword for a Zype video account; every field
 * has a default, so callers override only what differs.
 */
package com.cyvator.api.brand

data class ZypeConfig(
    val apiUrl: String = "https://api.zype.com/",
    val apiKey: String = "YOUR_ZYPE_API_KEY",
    val appId: String = "",
    val rootPlaylist: String = "",
    val classesPlaylist: String = "",
    val programsPlaylist: String = "",
    val collectionsPlaylist: String = "",
    val brandKeyword: String = "",
    val livePlaylist: String = "",
    val siteId: String = "",
    val receiptUrl: String = "https://mkt.zype.com/v1/googleplay",
    val playerUrl: String = "https://player.zype.com/"
) {
    /**
     * Alias that returns apiUrl unchanged.
     */
    val baseUrl: String get() = apiUrl

    /** The plans search ("q") names the brand. */
    val plansQuery: String get() = brandKeyword
}
