/*
 * Holds the optional location argument of the studio filter screen, read from the data key that
 * BookingDirections.displayStudioFilter writes. A missing key and a stored null both yield null
 * data. equals, hashCode and toString depend only on that value.
 */
package com.cyvator.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.entities.LatLng
import java.io.Serializable

class StudioFilterFragmentArgs(
  val `data`: LatLng? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StudioFilterFragmentArgs {
      bundle.classLoader = StudioFilterFragmentArgs::class.java.classLoader
      val __data : LatLng?
      if (bundle.containsKey("data")) {
        // The check is against LatLng's declared class, so it gives the same answer on every call,
        // whatever the bundle holds.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
            Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          __data = bundle.get("data") as LatLng?
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __data = null
      }
      return StudioFilterFragmentArgs(__data)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is StudioFilterFragmentArgs) return false
    if (this.`data` != other.`data`) return false
    return true
  }

  override fun hashCode(): Int {
    // A null location hashes to 0, the same as any other instance whose data is null.
    var result = `data`?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "StudioFilterFragmentArgs(data=" + `data` + ")"
  }
}
