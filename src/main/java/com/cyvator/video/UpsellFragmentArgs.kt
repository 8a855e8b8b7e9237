/*
 * Recovers the required UpsellScreenParams argument from a navigation Bundle under "params";
 * VideoDirections.upsellAction builds the matching Bundle on the sending side.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.purchase.entities.UpsellScreenParams
import java.io.Serializable

data class UpsellFragmentArgs(val params: UpsellScreenParams) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpsellFragmentArgs {
      // The class loader must be set before get so the parcelled params can be recreated.
      bundle.classLoader = UpsellFragmentArgs::class.java.classLoader
      val __params : UpsellScreenParams
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(UpsellScreenParams::class.java) ||
            Serializable::class.java.isAssignableFrom(UpsellScreenParams::class.java)) {
          // A key that is present but holds null is rejected just like a missing key, so params is
          // never null.
          __params = bundle.get("params") as UpsellScreenParams?
              ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(UpsellScreenParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return UpsellFragmentArgs(__params)
    }
  }
}
