/*
 * Turns a navigation Bundle into the packages screen's single optional parameter object. A missing
 * key gives null, matching the constructor default.
 */
package com.cyvator.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.purchase.entities.PackagesScreenParams
import java.io.Serializable

data class PackagesFragmentArgs(
  val packagesParams: PackagesScreenParams? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PackagesFragmentArgs {
      bundle.setClassLoader(PackagesFragmentArgs::class.java.getClassLoader())
      val __params : PackagesScreenParams?
      if (bundle.containsKey("packages_params")) {
        // The check is made on the declared class, so an unsupported type fails even when the key
        // holds null.
        if (Parcelable::class.java.isAssignableFrom(PackagesScreenParams::class.java) ||
            Serializable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
          // A stored null passes through the nullable cast as null.
          __params = bundle.get("packages_params") as PackagesScreenParams?
        } else {
          throw UnsupportedOperationException(PackagesScreenParams::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Absent key and stored null both end up as null, so callers cannot tell them apart.
        __params = null
      }
      return PackagesFragmentArgs(__params)
    }
  }
}
