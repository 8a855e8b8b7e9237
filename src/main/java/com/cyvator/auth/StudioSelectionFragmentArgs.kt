/*
 * Rebuilds the studio-selection screen's arguments from a navigation Bundle. All three are
 * optional, so an empty Bundle produces an object with every field null. Present keys are taken as
 * they are, nulls included, with no non-null checks. The two object types must pass the
 * Parcelable-or-Serializable check before their casts.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import java.io.Serializable

data class StudioSelectionFragmentArgs(
  val navParams: NavigationParams? = null,
  val registrationForm: RegistrationFormDto? = null,
  val userEmail: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StudioSelectionFragmentArgs {
      // Set before reading so NavigationParams and RegistrationFormDto can be unparceled with this
      // app's class loader.
      bundle.classLoader = StudioSelectionFragmentArgs::class.java.classLoader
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
      val __userEmail : String?
      if (bundle.containsKey("user_email")) {
        // A stored null is kept as null. So the Bundle from actionDisplayStudioSelection() called
        // with no arguments, where every key is present but null, yields all three fields null.
        __userEmail = bundle.getString("user_email")
      } else {
        __userEmail = null
      }
      return StudioSelectionFragmentArgs(__navParams, __registrationForm, __userEmail)
    }
  }
}
