/*
 * Converts a Retrofit response into a flat result holding the status code, a success flag, the
 * JSON text and an error message. A result counts as a success only when the HTTP call succeeded
 * and the body passes isSuccessResponse. Everything else goes through parseError and buildFailure,
 * which drop the body text and keep only a message. Parsing problems are logged to CrashLogger and
 * never thrown.
 */
package com.cyvator.xpass.models.api

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.cyvator.xpass.managers.CrashLogger
import retrofit2.Response

data class XpassResponseModel(
    var statusCode: Int = 0,
    var isSuccess: Boolean = false,
    var errorMessage: String = "",
    var responseString: String = "",
    var status: String? = ""
) {

    companion object {
        fun fromResponse(response: Response<*>): XpassResponseModel {
            val statusCode = response.code()
            val isSuccess = response.isSuccessful
            // A successful body is serialized back to JSON with Gson so it can be parsed
            // generically. An error body is read as raw text, or "" when there is none.
            val responseString = if (isSuccess) {
                Gson().toJson(response.body())
            } else {
                (response.errorBody()
                    ?.charStream()
                    ?.readText()
                    ?: "")
            }

            return if (isSuccess) {
                // A body that is not a JSON object, such as a null body serialized as "null",
                // throws here and leaves status empty.
                val status = try {
                    val obj = JsonParser().parse(responseString).asJsonObject
                    val statusObj = obj.get("status")
                    statusObj?.asString ?: ""
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                    ""
                }

                if (isSuccessResponse(statusCode, responseString)) {
                    CrashLogger.log("Success: $statusCode")
                    XpassResponseModel(
                        statusCode = statusCode,
                        isSuccess = true,
                        responseString = responseString,
                        status = status
                    )
                } else {
                    parseError(statusCode, responseString, status)
                }
            } else {
                parseError(statusCode, responseString, null)
            }
        }

        private fun parseError(statusCode: Int, responseString: String?, status: String?): XpassResponseModel {
            var msg: String? = "Couldn't parse response!"
            // If "message" is absent, get returns null and asString throws, so msg keeps its
            // default. For example, the 408 body "{}" gives "Couldn't parse response!".
            try {
                msg = JsonParser().parse(responseString)
                    .asJsonObject
                    .get("message")
                    .asString
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
            return buildFailure(statusCode, msg, status)
        }

        /**
         * An explicit "success": false overrides the status code. A missing flag or an unparsable
         * body falls through to the code check, where only 200 or 201 pass, so a 204 reports
         * failure.
         */
        private fun isSuccessResponse(statusCode: Int, responseString: String?): Boolean {
            try {
                val isSuccessFlag = JsonParser().parse(responseString)
                    .asJsonObject
                    .get("success")
                if (isSuccessFlag?.asBoolean == false) {
                    return false
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
            return statusCode == 200 || statusCode == 201
        }

        private fun buildFailure(statusCode: Int?, msg: String?, status: String?): XpassResponseModel {
            val message = msg ?: "Something went wrong!"
            CrashLogger.log("Failure: $message")
            return XpassResponseModel(
                statusCode = statusCode ?: 666,
                isSuccess = false,
                errorMessage = message,
                responseString = "",
                status = status
            )
        }
    }
}
