/*
 * Converts meters to statute miles. For example, 1609.344 m gives about 1.0.
 */
package com.cyvator.xpass.extensions

fun Float.metersToMiles(): Float {
    return this * 0.0006213712F
}
