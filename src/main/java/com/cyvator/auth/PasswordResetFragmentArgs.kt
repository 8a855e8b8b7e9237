/*
 * Rebuilds the two arguments of a password-reset screen from a navigation Bundle and fails fast
 * rather than returning a half-filled object. fromBundle reads "user_email" as a string and
 * "studio" as a StudioDto. Each key must be present and non-null, or an IllegalArgumentException
 * is thrown.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.studio.StudioDto
import java.io.Serializable

data class PasswordResetFragmentArgs(
  val userEmail: String,
  val studio: StudioDto
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle):
        PasswordResetFragmentArgs {
      // Set first so the Bundle can unparcel StudioDto, an app class, when "studio" is read below.
      bundle.classLoader = PasswordResetFragmentArgs::class.java.classLoader
      val __userEmail : String?
      if (bundle.containsKey("user_email")) {
        __userEmail = bundle.getString("user_email")
        if (__userEmail == null) {
          throw IllegalArgumentException("Argument \"user_email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_email\" is missing and does not have an android:defaultValue")
      }
      val __studio : StudioDto?
      if (bundle.containsKey("studio")) {
        // Guards the cast below. If StudioDto were neither Parcelable nor Serializable it could
        // not be stored in a Bundle, so that case raises UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java) ||
            Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
          __studio = bundle.get("studio") as StudioDto?
        } else {
          throw UnsupportedOperationException(StudioDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__studio == null) {
          throw IllegalArgumentException("Argument \"studio\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"studio\" is missing and does not have an android:defaultValue")
      }
      return PasswordResetFragmentArgs(__userEmail, __studio)
    }
  }
}
