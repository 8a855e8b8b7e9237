/*
 * Looks up string settings by category and key, or by key with a default.
 */
package com.cyvator.core.preferences

interface Preferences {

  fun getSetting(category: String, key: String): String?
  fun getSettingOrDefault(key: String, defaultValue: String): String?

  companion object
}
