/*
 * Builds a schedule of service entries either from an existing bookings model or from a JSON body;
 * both factories start from an empty mutable list and append one entry per source item in source
 * order.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassServiceScheduleEntryModel
import org.json.JSONException
import org.json.JSONObject

class ServiceScheduleResponse(val services: MutableList<XpassServiceScheduleEntryModel> = mutableListOf()) {
    companion object Factory {

        fun fromBookings(bookings: BookingsResponseModel): ServiceScheduleResponse {
            val model = ServiceScheduleResponse()

            bookings.serviceBookings.forEach { booking ->
                val b = XpassServiceScheduleEntryModel(booking)
                model.services.add(b)
            }

            return model
        }

        @Throws(JSONException::class)
        fun fromJson(json: String): ServiceScheduleResponse {
            val model = ServiceScheduleResponse()
            val jsonObject = JSONObject(json)
            val scheduleEntries = jsonObject.optJSONArray("schedule_entries")
            // A missing or non-array "schedule_entries" leaves the list empty instead of throwing;
            // only malformed JSON text makes JSONObject(json) throw.
            if (scheduleEntries != null) {
                scheduleEntries.jsonObjectIterator().forEach {
                    val entry = XpassServiceScheduleEntryModel.fromJson(it)
                    model.services.add(entry)
                }
            }

            return model
        }
    }
}
