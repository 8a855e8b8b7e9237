/*
 * Turns network and HTTP failures into user-facing strings and typed ErrorData results, looking up
 * fixed messages by numeric key through ResourceLookup and reading Retrofit error bodies with
 * Gson. toMessage is the central mapping that most other message methods fall back to. parseAs
 * routes each throwable to a status code and an optional parsed payload, which parseResponse and
 * parseEntityError then refine. An HTTP error body is read through errorBody().string(), which
 * consumes it, so helpers that already hold the text pass it along instead of reading it again.
 */
package com.cyvator.logic.network

import android.net.ConnectivityManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvator.api.entities.BookingErrorResponse
import com.cyvator.api.entities.CancellationErrorResponse
import com.cyvator.api.entities.ErrorListResponse
import com.cyvator.api.entities.ErrorResponse
import com.cyvator.api.entities.RoomCell
import com.cyvator.core.ErrorData
import com.cyvator.core.ErrorParser
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.core.video.VideoError
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class NetworkErrorHandler(
    private val connectivityManager: ConnectivityManager,
    private val stringProvider: ResourceLookup,
    private val gson: Gson,
) : ErrorParser {
    /**
     * False both when there is no active network and when the active one is not connected.
     */
    private val isConnected: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected ?: false

    /**
     * The subclass captures the generic ErrorResponse type so Gson can deserialize into it.
     */
    @Suppress("UnstableApiUsage")
    private class ErrorBodyType : TypeToken<ErrorResponse>()

    // Messages are looked up by their numeric key
    private fun getString(res: Int) = stringProvider.getString(res)

    /**
     * Uses the parsed body message for any HTTP status, not only the 400 range that toMessage
     * limits itself to; everything else gets the fixed fallback.
     */
    override fun toTitle(throwable: Throwable): String {
        return when(throwable) {
            is HttpException -> getErrorMessage(throwable)
                ?: stringProvider.getString(18)
            else -> stringProvider.getString(18)
        }
    }

    override fun toDescription(throwable: Throwable): String {
        return stringProvider.getString(20)
    }

    @Throws(IOException::class)
    override fun readErrorBody(throwable: Throwable): String {
        // parseAs gives a payload only for 400 and 405 responses, so other failures always end at
        // the fallback; when there is a list, its last error message wins.
        return (parseAs(throwable, ErrorListResponse::class.java).payload)?.errorMessages?.lastOrNull()
            ?: stringProvider.getString(14)
    }

    override fun toHttpMessage(throwable: Throwable): String {
        return when(throwable) {
            is VideoError -> stringProvider.getString(24)
            else -> toMessage(throwable)
        }
    }

    override fun toPurchaseErrorMessage(throwable: Throwable) = getString(16)

    /**
     * A 400 maps to one fixed message without reading the body; every other case defers to
     * toMessage.
     */
    override fun toLogMessage(throwable: Throwable): String {
        return when {
            throwable is HttpException -> {
                when (throwable.code()) {
                    400 -> stringProvider.getString(17)
                    else -> toMessage(throwable)
                }
            }
            else -> {
                toMessage(throwable)
            }
        }
    }

    override fun toMessage(throwable: Throwable): String {
        return when {
            throwable is UnknownHostException -> getString(2)
            throwable is HttpException -> {
                val errorMessage = getErrorMessage(throwable)
                // Body text is shown only for codes 400–415 other than 404, and only when it
                // parsed to a message. For example, 409 with {"message":"x"} gives x, while 404 or
                // 503 go to the code table, where unlisted codes use key 1.
                val res =
                    if (throwable.code() !in 400..415 || throwable.code() == 404 || errorMessage == null) {
                        when (throwable.code()) {
                            408 -> 5
                            500 -> 6
                            501 -> 7
                            503 -> 8
                            504 -> 9
                            else -> 1
                        }.let(::getString)
                    } else {
                        errorMessage
                    }
                res
            }
            else -> getString(1)
        }
    }

    override fun toMessageWithRetry(throwable: Throwable, withRetry: Boolean): String {
        return if (withRetry) {
            getString(11)
        } else {
            toMessage(throwable)
        }
    }

    /**
     * Null when there is no response or no body; reading the body consumes it.
     */
    private fun getErrorMessage(e: HttpException): String? {
        return e.response()?.errorBody()?.string()?.let { errorMessageOf(e, it) }
    }

    /** The message getErrorMessage gives, from body text that has already been read. */
    private fun errorMessageOf(e: HttpException, body: String): String? {
        return body.let {
            try {
                gson.fromJson<ErrorResponse>(
                    it,
                    ErrorBodyType().type
                )
            } catch (ex: Exception) {
                null
            }
        }?.run {
            errorMessages?.firstOrNull()
                ?: message
                ?: error
                ?: e.message()
        }
    }

    // Same message as toMessage, taken from body text that has already been read.
    private fun bodyMessage(e: HttpException, body: String): String =
        errorMessageOf(e, body)?.takeIf { e.code() in 400..415 && e.code() != 404 } ?: toMessage(e)

    @Throws(IOException::class)
    private fun <T> parseErrorResult(e: HttpException, clazz: Class<T>): ErrorData<T> = try {
        // With a body, the status code is kept and the payload is parsed into clazz, and a Gson
        // failure propagates to the caller; with no body, the code is -102 and the message comes
        // from toMessage.
        e.response()?.errorBody()?.string()?.let {
            ErrorData(
                try {
                    gson.fromJson(it, clazz)
                } catch (ex: Exception) {
                    throw ex
                }, e.code(), altMessage = bodyMessage(e, it)
            )
        } ?: ErrorData(null, -102, altMessage = toMessage(e))
    } catch (ex: Exception) {
        throw ex
    }

    @Throws(IOException::class)
    override fun <T> parseAs(throwable: Throwable, clazz: Class<T>): ErrorData<T> {
        // HTTP errors carry their status code, while non-HTTP failures get negative codes: -101
        // for an unknown host, -100 or -101 for a timeout depending on connectivity, and -102 for
        // anything else.
        return when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    400, 405 -> parseErrorResult(throwable, clazz)
                    else -> ErrorData(null, throwable.code(), altMessage = toMessage(throwable))
                }
            }
            is UnknownHostException -> ErrorData(null, -101, altMessage = getString(2))
            is SocketTimeoutException -> {
                val (code, message) = if (isConnected) -100 to getString(3) else -101 to getString(
                    2
                )
                ErrorData(null, code, message)
            }
            else -> ErrorData(null, -102, altMessage = getString(1))
        }
    }

    /**
     * Keeps the code and payload from parseAs but always replaces altMessage with one of two fixed
     * messages, chosen by lateCancel.
     */
    @Throws(IOException::class)
    override fun parseResponse(
        throwable: Throwable,
        lateCancel: Boolean,
    ): ErrorData<CancellationErrorResponse> =
        parseAs(throwable, CancellationErrorResponse::class.java).copy(
            altMessage = getString(
                if (lateCancel) {
                    13
                } else {
                    12
                })
        )

    @Throws(IOException::class)
    override fun parseEntityError(throwable: Throwable, selectedSeatId: String): ErrorData<BookingErrorResponse> =
        parseAs(throwable, BookingErrorResponse::class.java).let { result ->
            result.copy(
                altMessage = (if (result.payload?.booking?.room?.cells?.flatten()
                        ?.filterIsInstance<RoomCell.Seat>()
                        ?.any { it.seatId == selectedSeatId && it.reserved } == true
                ) {
                    getString(15)
                } else {
                    result.payload?.message
                }) ?: result.altMessage
            )
        }
}
