/*
 * Gathers optional search, sort, paging and filter options for a listing request and turns them
 * into request parameters. toMap builds the parameter map, dropping null fields and turning the
 * category maps into bracketed keys. toQueryString renders that map as a URL query string.
 */
package com.cyvator.zypeapi.entities

import java.net.URLEncoder

data class ZypeQuery(
    val id: String? = null,
    val query: String? = null,
    val order: SortOrder? = null,
    val sort: String? = null,
    val page: Int? = null,
    val perPage: Int? = null,
    val includeCategories: Map<String, List<String>>? = null,
    val excludeCategories: Map<String, List<String>>? = null,
    val title: String? = null,
    val friendlyTitle: String? = null,
    val matureContent: Boolean? = null,
    val onAir: Boolean? = null,
    val playlistId: String? = null,
    val parentId: String? = null
) {
    /**
     * mutableMapOf yields a LinkedHashMap, so entries keep insertion order and the query string
     * lists parameters in this sequence.
     */
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map.putNonNull("id", id)

        map.putNonNull("q", query)
        map.putNonNull("order", order?.value)
        map.putNonNull("sort", sort)
        map.putNonNull("page", page)
        map.putNonNull("per_page", perPage)
        map.putNonNull("title", title)
        map.putNonNull("friendly_title", friendlyTitle)
        map.putNonNull("mature_content", matureContent)
        map.putNonNull("on_air", onAir)
        map.putNonNull("playlist_id.inclusive", playlistId)
        map.putNonNull("parent_id", parentId)

        // Each category name becomes its own key that holds the whole list, so Genre to [Drama]
        // gives category[Genre][], and exclusions use category![Genre][].
        includeCategories?.entries?.forEach { entry ->
            map["category[${entry.key}][]"] = entry.value
        }

        excludeCategories?.entries?.forEach { entry ->
            map["category![${entry.key}][]"] = entry.value
        }

        return map
    }

    fun toQueryString(): String {
        val builder = StringBuilder()
        toMap().entries.forEach { entry ->
            builder.append(if (builder.isEmpty()) "?" else "&")
            if (entry.value is List<*>) {
                // A list repeats its key once per item, so category[Genre][] with [a b, c] gives
                // category[Genre][]=a+b&category[Genre][]=c. Only values are URL-encoded.
                builder.append((entry.value as List<*>).joinToString("&") { item ->
                    "${entry.key}=${URLEncoder.encode("$item", "UTF-8")}"
                })
            } else {
                builder.append("${entry.key}=${URLEncoder.encode("${entry.value}", "UTF-8")}")
            }
        }
        return builder.toString()
    }
}
