package com.cyvator.zypeapi.entities

// Extension function for adding non-null values to map
fun MutableMap<String, Any>.putNonNull(key: String, value: Any?) {
    // A null value is skipped, so an existing entry stays unchanged.
    if (value != null) {
        this[key] = value
    }
}
