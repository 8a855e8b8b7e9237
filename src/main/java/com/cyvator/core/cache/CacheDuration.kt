/*
 * Lists cache periods, each tied to a lowercase string value.
 */
package com.cyvator.core.cache

enum class CacheDuration(val value: String) {
    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    LIFETIME("lifetime");


    companion object {
        fun fromValue(value: String): CacheDuration {
            // Matching is exact and case-sensitive, so "Daily" or any unmatched string gives
            // WEEKLY.
            return values().firstOrNull { it.value == value } ?: WEEKLY
        }
    }
}
