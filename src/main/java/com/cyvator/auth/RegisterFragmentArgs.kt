/*
 * Rebuilds the registration screen's arguments from a navigation Bundle. Only "user_email" is
 * required and non-null. "studio", "nav_params" and "registration_form" are optional, so a missing
 * key yields null. Unlike the password-reset arguments, a key that is present but holds null is
 * also accepted. Each optional object passes the same Parcelable-or-Serializable check before its
 * cast, and that check throws UnsupportedOperationException when the type supports neither.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import java.io.Serializable

data class RegisterFragmentArgs(
  val userEmail: String,
  val studio: StudioDto? = null,
  val navParams: NavigationParams? = null,
  val registrationForm: RegistrationFormDto? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
      // Assigned before any read so the Bundle can find app classes such as StudioDto and
      // RegistrationFormDto while unparceling.
      bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
      val __userEmail : String?
      if (bundle.containsKey("user_email")) {
        __userEmail = bundle.getString("user_email")
        // A present key holding null is rejected here, so a Bundle built with
        // putString("user_email", null) fails exactly as a missing key does.
        if (__userEmail == null) {
          throw IllegalArgumentException("Argument \"user_email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_email\" is missing and does not have an android:defaultValue")
      }
      val __studio : StudioDto?
      if (bundle.containsKey("studio")) {
        if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java) ||
            Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
          // No null check follows, so a stored null studio comes through as null, the same as an
          // absent key.
          __studio = bundle.get("studio") as StudioDto?
        } else {
          throw UnsupportedOperationException(StudioDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __studio = null
      }
      val __navParams : NavigationParams?
      if (bundle.containsKey("nav_params")) {
        if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
          __navParams = bundle.get("nav_params") as NavigationParams?
        } else {
          throw UnsupportedOperationException(NavigationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __navParams = null
      }
      val __registrationForm : RegistrationFormDto?
      if (bundle.containsKey("registration_form")) {
        if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java) ||
            Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
          __registrationForm = bundle.get("registration_form") as RegistrationFormDto?
        } else {
          throw UnsupportedOperationException(RegistrationFormDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __registrationForm = null
      }
      // Arguments are passed by position, so their order must match the constructor: email,
      // studio, nav params, form.
      return RegisterFragmentArgs(__userEmail, __studio, __navParams, __registrationForm)
    }
  }
}
