/*
 * Stores one value in SharedPreferences, using the native setter for primitive types and JSON for
 * anything else.
 */
package com.cyvator.core.switchmaps

import android.content.SharedPreferences
import com.google.gson.Gson

fun <T> SharedPreferences.setData(key: String, value: T?, gson: Gson, commit: Boolean) {
  edit().apply {
    // A null value removes the key, and other types fall through to Gson as a JSON string.
    when (value) {
      null -> remove(key)
      is String -> putString(key, value)
      is Int -> putInt(key, value)
      is Long -> putLong(key, value)
      is Boolean -> putBoolean(key, value)
      is Float -> putFloat(key, value)
      else -> putString(key, gson.toJson(value))
    }.run {
      when{
        // commit writes synchronously and returns a result, while apply schedules the write
        // asynchronously.
        commit -> commit()
        else  -> apply()
      }
    }
  }
}
