/*
 * Pairs an optional Gender with a display label, and toString returns the label. Equality and hash
 * cover both parts, so with a null entity the hash is just 31 * 0 + the label's hash.
 */
package com.cyvator.account

import com.cyvator.api.entities.Gender

class CountryOption(val entity: Gender?, private val value: String) {
    override fun toString() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryOption) return false
        return entity == other.entity && value == other.value
    }

    override fun hashCode(): Int {
        var result = entity?.hashCode() ?: 0
        result = 31 * result + value.hashCode()
        return result
    }
}
