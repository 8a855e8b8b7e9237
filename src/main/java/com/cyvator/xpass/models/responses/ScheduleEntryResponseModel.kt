/*
 * Parses a single schedule entry and adds the reply's upcoming_classes to that entry's own classes
 * list. The result is one class model that carries its upcoming occurrences.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassClassModel
import org.json.JSONObject

class ScheduleEntryResponseModel(var entry: XpassClassModel = XpassClassModel()) {

    companion object {
        fun parse(json: String): ScheduleEntryResponseModel {

            val obj = JSONObject(json)

            val response = ScheduleEntryResponseModel()

            if(obj.has("schedule_entry")){
                val entry = obj.optJSONObject("schedule_entry")

                response.entry = XpassClassModel.fromJson(entry)

                // Upcoming classes are read only when schedule_entry exists. They are appended
                // after the entry is replaced, so they land on the parsed entry and not on the
                // default.
                if(obj.has("upcoming_classes")){
                    val upcoming = obj.optJSONArray("upcoming_classes")
                    upcoming?.jsonObjectIterator()?.forEach{ json ->
                        val model = XpassClassModel.fromJson(json)
                        response.entry.classes.add(model)
                    }
                }
            }

            return response
        }
    }


}
