/*
 * Reads the purchase screen's arguments back out of a navigation Bundle into a typed object.
 * fromBundle requires package_id and package_title to be present and non-null and throws
 * IllegalArgumentException otherwise, while package_subtitle may be absent or null. The keys match
 * those written by PurchaseScreenDirections.
 */
package com.cyvator.purchase

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PurchaseFragmentArgs(
  public val packageId: String,
  public val packageTitle: String,
  public val packageSubtitle: String?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PurchaseFragmentArgs {
      // Sets the class loader before reading, so any parcelled values in the Bundle are unpacked
      // with this app's classes.
      bundle.setClassLoader(PurchaseFragmentArgs::class.java.classLoader)
      val __packageId : String?
      if (bundle.containsKey("package_id")) {
        __packageId = bundle.getString("package_id")
        if (__packageId == null) {
          throw IllegalArgumentException("Argument \"package_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"package_id\" is missing and does not have an android:defaultValue")
      }
      val __packageTitle : String?
      if (bundle.containsKey("package_title")) {
        __packageTitle = bundle.getString("package_title")
        if (__packageTitle == null) {
          throw IllegalArgumentException("Argument \"package_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"package_title\" is missing and does not have an android:defaultValue")
      }
      val __packageSubtitle : String?
      if (bundle.containsKey("package_subtitle")) {
        // An absent key and a key stored with null both yield a null subtitle; directions built
        // with packageSubtitle = null write the key with a null value.
        __packageSubtitle = bundle.getString("package_subtitle")
      } else {
        __packageSubtitle = null
      }
      return PurchaseFragmentArgs(__packageId, __packageTitle, __packageSubtitle)
    }
  }
}
