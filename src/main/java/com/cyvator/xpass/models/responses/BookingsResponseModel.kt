/*
 * Parses a bookings reply into a completed-class count and two separate lists, bookings and
 * service_bookings. Each item in those lists is converted by XpassBookingModel.parse in array
 * order.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassBookingModel
import org.json.JSONObject

data class BookingsResponseModel(var completedCount: Int = 0, val bookings: MutableList<XpassBookingModel> = mutableListOf(), val serviceBookings: MutableList<XpassBookingModel> = mutableListOf()) {

    override fun toString(): String {
        return "XpassBookingsResponseModel(completedCount=$completedCount, bookings=${bookings}, serviceBookings=${serviceBookings})"
    }

    companion object {
        fun parse(json: String): BookingsResponseModel {

            // JSONObject throws JSONException when the text is not a valid JSON object, so
            // malformed input fails here before any field is read.
            val obj = JSONObject(json)

            val response = BookingsResponseModel()

            // Completed Count
            response.completedCount = obj.optInt("class_completed_count")

            // Bookings
            obj.optJSONArray("bookings")?.let { array ->

                array.jsonObjectIterator().forEach { json ->
                    response.bookings.add(XpassBookingModel.parse(json))
                }
            }

            // Service Bookings
            obj.optJSONArray("service_bookings")?.let { array ->

                array.jsonObjectIterator().forEach { json ->
                    response.serviceBookings.add(XpassBookingModel.parse(json))
                }
            }

            // A missing or non-array bookings key leaves its list empty, and optInt gives 0 for a
            // missing count, so a sparse reply still yields a model.
            return response
        }
    }
}
