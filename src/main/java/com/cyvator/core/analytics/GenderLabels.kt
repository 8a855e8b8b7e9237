/*
 * Maps a Gender to an analytics label; null or unmatched gives "not specified".
 */
package com.cyvator.core.analytics

import com.cyvator.api.entities.Gender

fun toLabel(gender: Gender?) = when(gender) {
    Gender.MALE -> "male"
    Gender.FEMALE -> "female"
    else -> "not specified"
}
