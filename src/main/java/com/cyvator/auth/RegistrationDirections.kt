/*
 * Builds the two navigation actions out of the registration flow, each as a NavDirections that
 * pairs a destination action id with an argument Bundle. The companion factories are the only
 * entry point, because the class constructor and both data classes are private.
 * DisplayStudioSelection writes exactly the keys that StudioSelectionFragmentArgs.fromBundle
 * reads: "nav_params", "registration_form" and "user_email". Renaming a key on one side breaks
 * reading on the other.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.cyclebar.R
import java.io.Serializable

class RegistrationDirections private constructor() {
  companion object {
    /**
     * Requires a studio and a registration form; only navParams may be null.
     */
    fun actionDisplayWaiver(
      studio: StudioDto,
      navParams: NavigationParams?,
      registrationForm: RegistrationFormDto
    ) : NavDirections =
        DisplayWaiver(studio, navParams, registrationForm)

    /**
     * All three parameters default to null, so a call with no arguments is valid. It yields a
     * Bundle in which every key is present but holds null.
     */
    fun actionDisplayStudioSelection(
      navParams: NavigationParams? = null,
      registrationForm: RegistrationFormDto? = null,
      userEmail: String? = null
    ) : NavDirections =
        DisplayStudioSelection(navParams, registrationForm, userEmail)
  }

  private data class DisplayWaiver(
    val studio: StudioDto,
    val navParams: NavigationParams?,
    val registrationForm: RegistrationFormDto
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is written with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
        result.putParcelable("studio", this.studio as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
        result.putSerializable("studio", this.studio as Serializable)
      } else {
        throw UnsupportedOperationException(StudioDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike studio and form, nav params have no else branch. If NavigationParams is neither
      // Parcelable nor Serializable, the key is simply not written.
      if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
        result.putParcelable("nav_params", this.navParams as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
        result.putSerializable("nav_params", this.navParams as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
        result.putParcelable("registration_form", this.registrationForm as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
        result.putSerializable("registration_form", this.registrationForm as Serializable)
      } else {
        throw UnsupportedOperationException(RegistrationFormDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.display_waiver
  }

  private data class DisplayStudioSelection(
    val navParams: NavigationParams? = null,
    val registrationForm: RegistrationFormDto? = null,
    val userEmail: String? = null
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
        // The nullable cast lets a null navParams be stored as a present key with a null value.
        result.putParcelable("nav_params", this.navParams as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
        result.putSerializable("nav_params", this.navParams as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
        result.putParcelable("registration_form", this.registrationForm as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
        result.putSerializable("registration_form", this.registrationForm as Serializable?)
      }
      // Written even when null, so the receiver sees the key with a null value instead of a
      // missing key.
      result.putString("user_email", this.userEmail)
      return result
    }

    override fun getActionId(): Int = R.id.display_studio_selection
  }
}
