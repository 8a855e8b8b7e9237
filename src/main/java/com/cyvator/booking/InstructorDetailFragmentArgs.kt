/*
 * Holds the two string arguments of the instructor detail screen, read from a Bundle that
 * BookingDirections.displayInstructor writes under the keys instructorId and studioId. fromBundle
 * rejects a missing or null value for either key with IllegalArgumentException. equals, hashCode
 * and toString work on both fields by value.
 */
package com.cyvator.booking

import android.os.Bundle
import androidx.navigation.NavArgs

class InstructorDetailFragmentArgs(
  val instructorId: String,
  val studioId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InstructorDetailFragmentArgs {
      // The class loader is set before any read, so values the bundle unparcels lazily resolve
      // against this app's classes.
      bundle.classLoader = InstructorDetailFragmentArgs::class.java.classLoader
      val __instructorId : String?
      if (bundle.containsKey("instructorId")) {
        __instructorId = bundle.getString("instructorId")
        // A key that is present but holds null is an error, not a default, because both fields are
        // non-null.
        if (__instructorId == null) {
          throw IllegalArgumentException("Argument \"instructorId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instructorId\" is missing and does not have an android:defaultValue")
      }
      val __studioId : String?
      if (bundle.containsKey("studioId")) {
        __studioId = bundle.getString("studioId")
        if (__studioId == null) {
          throw IllegalArgumentException("Argument \"studioId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"studioId\" is missing and does not have an android:defaultValue")
      }
      return InstructorDetailFragmentArgs(__instructorId, __studioId)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is InstructorDetailFragmentArgs) return false
    if (this.instructorId != other.instructorId) return false
    if (this.studioId != other.studioId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = instructorId.hashCode()
    // Multiplying by 31 before adding makes the hash depend on field order. For example, swapping
    // the instructor and studio ids usually gives a different hash.
    result = 31 * result + studioId.hashCode()
    return result
  }

  override fun toString(): String {
    return "InstructorDetailFragmentArgs(instructorId=" + instructorId + ", studioId=" + studioId + ")"
  }
}
