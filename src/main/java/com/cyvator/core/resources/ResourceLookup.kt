package com.cyvator.core.resources

/**
 * Permits access to string resources by id.
 */
interface ResourceLookup {

  /**
   * returns a string given its id
   */
  operator fun get(resId: Int):String

  /**
   * returns one of the app's numbered messages (see ErrorMessageResolver)
   */
  fun getString(stringId: Int): String
}
