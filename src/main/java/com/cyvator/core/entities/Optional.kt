/*
 * Wraps a nullable value in a non-null object; Optional() holds null.
 */
package com.cyvator.core.entities

data class Optional<T>(val value : T? = null)
