/*
 * Sort directions; each value is the string ZypeQuery sends as order.
 */
package com.cyvator.zypeapi.entities

enum class SortOrder(val value: String) {
    ASCENDING("asc"),
    DESCENDING("desc")
}
