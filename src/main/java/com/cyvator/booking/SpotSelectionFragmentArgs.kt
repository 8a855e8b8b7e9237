/*
 * Holds the optional arguments of the spot selection screen: a SpotSelectionDto and a class id,
 * both defaulting to null. fromBundle reads each key when it is present and leaves the field null
 * when it is absent, so an empty Bundle yields both fields null. equals treats two null fields as
 * equal, and hashCode counts a null field as 0.
 */
package com.cyvator.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.booking.entities.SpotSelectionDto
import java.io.Serializable

class SpotSelectionFragmentArgs(
  val `data`: SpotSelectionDto? = null,
  val classId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpotSelectionFragmentArgs {
      bundle.classLoader = SpotSelectionFragmentArgs::class.java.classLoader
      val __class_id : String?
      if (bundle.containsKey("class_id")) {
        __class_id = bundle.getString("class_id")
      } else {
        __class_id = null
      }
      val __data : SpotSelectionDto?
      if (bundle.containsKey("data")) {
        // The check is on the declared class. If it fails, a present data key throws, while an
        // absent key is still accepted.
        if (Parcelable::class.java.isAssignableFrom(SpotSelectionDto::class.java) ||
            Serializable::class.java.isAssignableFrom(SpotSelectionDto::class.java)) {
          // The nullable cast lets a stored null through. A stored value of another type throws
          // ClassCastException.
          __data = bundle.get("data") as SpotSelectionDto?
        } else {
          throw UnsupportedOperationException(SpotSelectionDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __data = null
      }
      return SpotSelectionFragmentArgs(__data, __class_id)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is SpotSelectionFragmentArgs) return false
    if (this.classId != other.classId) return false
    if (this.`data` != other.`data`) return false
    return true
  }

  override fun hashCode(): Int {
    var result = `data`?.hashCode() ?: 0
    result = 31 * result + (classId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SpotSelectionFragmentArgs(data=" + `data` + ", classId=" + classId + ")"
  }
}
