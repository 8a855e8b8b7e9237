/*
 * Holds one booking read from a JSON object: parse fills each field with optString or optInt, so
 * absent keys leave empty strings or zero, and builds the nested class entry only when a
 * schedule_entry key exists.
 */
package com.cyvator.xpass.models.common

import org.json.JSONObject

data class XpassBookingModel(
        var type: String = "",
        var status: String = "",
        var bookDateRaw: String = "",
        var seatId: String = "",
        var waitlistPosition: Int = 0,
        var entry: XpassClassModel = XpassClassModel()
) {

    companion object XpassBookingParser {

        /**
         * JSON to Object
         */
        fun parse(jsonObject: JSONObject): XpassBookingModel {
            return XpassBookingModel().apply {
                type = jsonObject.optString("type")
                status = jsonObject.optString("status")
                bookDateRaw = jsonObject.optString("booked_at")
                seatId = jsonObject.optString("seat_id")
                status = jsonObject.optString("status")
                waitlistPosition = jsonObject.optInt("waitlist_position")

                // Class
                if (jsonObject.has("schedule_entry")) {
                    val item = jsonObject.optJSONObject("schedule_entry")
                    // Without a schedule_entry key, entry keeps the default XpassClassModel from
                    // the constructor.
                    entry = XpassClassModel.fromJson(item)
                }
            }
        }
    }
}
