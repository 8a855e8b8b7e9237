/*
 * Produces a list of class models from one of three sources: a schedule_entries JSON reply, an
 * already parsed bookings reply, or a service schedule reply. Each path starts from a fresh model
 * and appends one class per input item in source order. Callers can then treat bookings and
 * service entries like scheduled classes.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassClassModel
import org.json.JSONObject

class ClassesResponseModel(val classes: MutableList<XpassClassModel> = mutableListOf()) {

    companion object {
        fun parse(json: String): ClassesResponseModel {

            val obj = JSONObject(json)

            val response = ClassesResponseModel()

            val array = obj.optJSONArray("schedule_entries")

            array?.let { entries ->
                entries.jsonObjectIterator().forEach { json ->
                    val model = XpassClassModel.fromJson(json)
                    response.classes.add(model)
                }
            }

            return response
        }

        /**
         * Only the bookings list is converted here; the serviceBookings list on the input model is
         * not used.
         */
        fun fromBookings(model: BookingsResponseModel): ClassesResponseModel {
            val newModel = ClassesResponseModel()
            model.bookings.forEach { booking ->
                val xpassClass = XpassClassModel(booking)
                newModel.classes.add(xpassClass)
            }
            return newModel
        }

        fun fromServiceEntries(model: ServiceScheduleResponse): ClassesResponseModel {
            val newModel = ClassesResponseModel()
            model.services.forEach{
                it.let { serviceEntry ->
                    val xpassClass = XpassClassModel.fromScheduleEntry(serviceEntry)
                    newModel.classes.add(xpassClass)
                }
            }
            return newModel
        }

    }


}
