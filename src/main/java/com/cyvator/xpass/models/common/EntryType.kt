/*
 * Maps an API string to EntryType by comparing each name's toApiValue form case-insensitively;
 * unmatched input yields SCHEDULE.
 */
package com.cyvator.xpass.models.common

import com.cyvator.xpass.extensions.toApiValue

enum class EntryType {
    SCHEDULE,   // Default
    SERVICE;

    companion object {

        fun parse(type: String): EntryType {
            return values().firstOrNull {
                it.name.toApiValue().equals(type, true)
            } ?: SCHEDULE
        }
    }
}
