/*
 * Builds OpeningHours from a JSON object whose keys are the getFullName text of each ISO day of
 * week; days are visited Monday to Sunday and absent ones are skipped.
 */
package com.cyvator.api.entities.factory

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.cyvator.api.entities.booking2.DayTimings
import com.cyvator.api.entities.booking2.OpeningHours
import com.cyvator.api.util.getFullName
import com.cyvator.api.util.getShortName
import org.joda.time.chrono.ISOChronology
import java.lang.reflect.Type

/**
 * GSON adapter for deserialising [OpeningHours].
 */
class WeekScheduleAdapter : JsonDeserializer<OpeningHours> {

  private val chronology = ISOChronology.getInstanceUTC().dayOfWeek()

  private val dayNumbers = listOf(1, 2, 3, 4, 5, 6, 7)

  /**
   * One pair per day 1 to 7: first is the JSON key looked up, second is the label stored in
   * DayTimings.
   */
  private val dayNames = dayNumbers.map { chronology.getFullName(it) to chronology.getShortName(it) }

  override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): OpeningHours {
    val root = element.asJsonObject
    val list = ArrayList<DayTimings>()
    for (i in 0..6) {
      val dayElement = root.getAsJsonArray(dayNames[i].first)
      // A missing day is left out, so the result can hold fewer than seven entries; a value that
      // is not an array makes getAsJsonArray throw.
      if (dayElement != null) {
        val dayName = dayNames[i].second

        val type = object : TypeToken<List<List<String>>>() {}.type
        val ranges = context.deserialize<List<List<String>>>(dayElement, type)

        list.add(DayTimings(dayName, ranges))
      }
    }
    return OpeningHours(list)
  }

}
