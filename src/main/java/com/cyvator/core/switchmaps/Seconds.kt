/*
 * Wraps an Int count of seconds in its own type.
 */
package com.cyvator.core.switchmaps

inline class Seconds(val value: Int)
