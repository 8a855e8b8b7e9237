/*
 * Reads and writes Joda LocalDate as a yyyy-MM-dd JSON string; unlike DateTimeAdapter there is one
 * pattern, so a parse failure propagates.
 */
package com.cyvator.api.entities.factory

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Type

/**
 * Version of [DateTimeAdapter] for [LocalDate].
 */
class LocalDateAdapter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

  companion object {
    private val format = "yyyy-MM-dd"
  }

  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate? {
    var s = json.asString
    // Blank or whitespace-only strings become null.
    return if (s.trim().isEmpty()) {
      null
    } else {
      // Everything from the first 'T' on is dropped, so a full timestamp is read as its date part
      // only; a 'T' at index 0 is left in place and the parse then fails.
      val separator = s.indexOf('T')
      if (separator > 0) {
        s = s.substring(0, separator)
      }
      val fmt = DateTimeFormat.forPattern(format)
      fmt.parseLocalDate(s)
    }
  }

  override fun serialize(date: LocalDate?, type: Type?, context: JsonSerializationContext?): JsonElement?
      = if (date != null) {
    val formatGen = DateTimeFormat.forPattern(format)
    val s = formatGen.print(date)
    JsonPrimitive(s)
  } else null

}
