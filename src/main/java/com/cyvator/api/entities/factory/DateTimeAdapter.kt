/*
 * Converts Joda DateTime to and from JSON strings for Gson: reading tries the patterns in formats
 * from first to last, and writing always uses the first pattern.
 */
package com.cyvator.api.entities.factory

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Type

class DateTimeAdapter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

  companion object {
    /**
     * Order matters: the first pattern that parses wins, and only the third accepts a space in
     * place of the 'T'.
     */
    private val formats = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", "yyyy-MM-dd'T'HH:mm:ssZZ", "yyyy-MM-dd HH:mm:ssZZ")
  }

  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime?
      = parseWithPattern(json.asString, index = 0)

  // Tries each format in turn; the failure of the last one is rethrown.
  private fun parseWithPattern(s: String, index: Int): DateTime? {
    // A blank or whitespace-only string yields null before any pattern is tried.
    return if (s.trim().length == 0) {
      null
    } else {
      try {
        val fmt = DateTimeFormat.forPattern(formats[index])
        fmt.parseDateTime(s)
      } catch (e: Exception) {
        if (index < formats.size - 1) parseWithPattern(s, index + 1)
        else throw e
      }
    }
  }

  override fun serialize(time: DateTime?, type: Type?, context: JsonSerializationContext?): JsonElement?
      = if (time != null) {
    // Output always includes milliseconds and the offset, so deserialize reads it back with the
    // first pattern.
    val formatGen = DateTimeFormat.forPattern(formats[0])
    val s = formatGen.print(time)
    JsonPrimitive(s)
  } else null

}
