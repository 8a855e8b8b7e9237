package com.cyvator.core.resources

/**
 * Permits access to string resources by id.
 */
interface ResourceLookup {

  /**
   * returns a string given its id
   */
  operator fun get(resId: Int):String
}
