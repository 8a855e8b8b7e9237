package com.cyvator.api.entities.factory

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.cyvator.api.entities.RoomCell
import java.lang.reflect.Type

/**
 * GSON adapter for deserialising [RoomCell]s.
 */
class RoomCellAdapter : JsonDeserializer<RoomCell> {

  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RoomCell {
    val rawObject = json.asJsonObject
    // Dispatches on "type". Unknown values become RoomCell.Empty instead of failing, but a
    // missing "type" field throws.
    return when (rawObject.getAsJsonPrimitive("type").asString) {
      "instructor" -> context.deserialize<RoomCell>(rawObject, object : TypeToken<RoomCell.Instructor>() {}.type)
      "seat" -> context.deserialize<RoomCell>(rawObject, object : TypeToken<RoomCell.Seat>() {}.type)
      "feature" -> context.deserialize<RoomCell>(rawObject, object : TypeToken<RoomCell.Feature>() {}.type)
      else -> RoomCell.Empty
    }
  }
}
