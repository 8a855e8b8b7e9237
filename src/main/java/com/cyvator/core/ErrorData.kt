/*
 * Pairs an optional parsed error payload with a status code and fallback text.
 */
package com.cyvator.core

data class ErrorData<T>(val payload: T?, val statusCode: Int, val altMessage: String)
