/*
 * Rebuilds the membership details screen's two required strings from a navigation Bundle, reading
 * the same keys that PurchaseNavigationDirections writes, and throws instead of building a
 * half-filled object.
 */
package com.cyvator.purchase

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class MembershipDetailsFragmentArgs(
  val membershipName: String, 
  val priceDescription: String
) : NavArgs {
  companion object {
    @Suppress("CAST_NEVER_SUCCEEDS")
    @JvmStatic
    fun fromBundle(bundle: Bundle): MembershipDetailsFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel its contents with this
      // module's classes.
      bundle.setClassLoader(MembershipDetailsFragmentArgs::class.java.getClassLoader())
      val __membershipName : String?
      if (bundle.containsKey("membership_name")) {
        __membershipName = bundle.getString("membership_name")
        // A key can be present and still hold null; that is rejected here because both properties
        // are non-null.
        if (__membershipName == null) {
          throw IllegalArgumentException("Argument \"membership_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Neither argument has a fallback, so a missing key fails at once rather than when the
        // screen uses it.
        throw IllegalArgumentException("Required argument \"membership_name\" is missing and does not have an android:defaultValue")
      }
      val __priceDescription : String?
      if (bundle.containsKey("price_description")) {
        __priceDescription = bundle.getString("price_description")
        if (__priceDescription == null) {
          throw IllegalArgumentException("Argument \"price_description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"price_description\" is missing and does not have an android:defaultValue")
      }
      return MembershipDetailsFragmentArgs(__membershipName, __priceDescription)
    }
  }
}
