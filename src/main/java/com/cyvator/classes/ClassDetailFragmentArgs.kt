/*
 * Rebuilds the class detail screen's arguments from a Bundle. The classDetails key is required,
 * and ClassDetailDto must be storable in a Bundle. The two optional keys fall back to null and
 * false.
 */
package com.cyvator.classes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.classes.entities.ClassDetailDto
import java.io.Serializable

data class ClassDetailFragmentArgs(
  val classDetails: ClassDetailDto?,
  val scheduleId: String?,
  val shouldOpenSpotSelection: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClassDetailFragmentArgs {
      // Sets the loader before any read so that bundled objects are read with this class's class
      // loader.
      bundle.classLoader = ClassDetailFragmentArgs::class.java.classLoader
      // Only the key's presence is required: a present key that holds null gives classDetails =
      // null.
      if (!bundle.containsKey("classDetails")) {
        throw IllegalArgumentException("Required argument \"classDetails\" is missing and does not have an android:defaultValue")
      }
      val classDetails = if (Parcelable::class.java.isAssignableFrom(ClassDetailDto::class.java) ||
          Serializable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
        bundle.get("classDetails") as ClassDetailDto?
      } else {
        throw UnsupportedOperationException(ClassDetailDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      val scheduleId = if (bundle.containsKey("scheduleId")) bundle.getString("scheduleId") else null
      // Absent keys fall back, so a Bundle holding only classDetails gives (dto, null, false).
      val shouldOpenSpotSelection = if (bundle.containsKey("shouldOpenSpotSelection")) bundle.getBoolean("shouldOpenSpotSelection") else false
      return ClassDetailFragmentArgs(classDetails, scheduleId, shouldOpenSpotSelection)
    }
  }
}
