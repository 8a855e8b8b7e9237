/*
 * The contract for turning failures into user messages, titles, log text and typed error payloads.
 * Because Kotlin has no checked exceptions, the @Throws annotations only make Java callers handle
 * an IOException from reading a response body.
 */
package com.cyvator.core

import com.cyvator.api.entities.BookingErrorResponse
import com.cyvator.api.entities.CancellationErrorResponse
import java.io.IOException

/**
 * Turns failures into text for users and logs, and into typed error payloads.
 */
interface ErrorParser {

    fun toMessage(throwable: Throwable): String

    fun toMessageWithRetry(throwable: Throwable, isRetry: Boolean): String

    @Throws(IOException::class)
    fun parseResponse(throwable: Throwable, isBlackout: Boolean): ErrorData<CancellationErrorResponse>

    fun toPurchaseErrorMessage(throwable: Throwable): String

    fun toLogMessage(throwable: Throwable): String

    fun toTitle(throwable: Throwable): String

    fun toDescription(throwable: Throwable): String

    @Throws(IOException::class)
    fun parseEntityError(throwable: Throwable, entity: String): ErrorData<BookingErrorResponse>

    /**
     * A generic form of parsing: the caller supplies the payload class, while parseResponse and
     * parseEntityError fix their payload types.
     */
    @Throws(IOException::class)
    fun <T> parseAs(throwable: Throwable, type: Class<T>): ErrorData<T>

    @Throws(IOException::class)
    fun readErrorBody(throwable: Throwable): String?

    fun toHttpMessage(throwable: Throwable): String?
}
