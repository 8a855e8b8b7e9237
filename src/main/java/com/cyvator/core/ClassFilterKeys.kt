/*
 * Holds the fixed set of names used as class filter keys.
 */
package com.cyvator.core

object ClassFilterKeys {
    val filterKeys: Set<String> = setOf(
        "instructor",
        "duration",
        "intensity",
        "focus",
        "equipment",
        "class categories"
    )
}
