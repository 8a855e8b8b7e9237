/*
 * Reads the waiver screen's arguments back out of a Bundle and holds them with value equality.
 * fromBundle checks the three keys in turn: studio and registration_form must be present and
 * non-null, and a missing nav_params becomes null. Each custom type must be Parcelable or
 * Serializable, or reading it throws UnsupportedOperationException.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import java.io.Serializable

class WaiverFragmentArgs(
  val studio: StudioDto,
  val navParams: NavigationParams?,
  val registrationForm: RegistrationFormDto
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    return other is WaiverFragmentArgs && this.studio == other.studio &&
        this.navParams == other.navParams &&
        this.registrationForm == other.registrationForm
  }

  /**
   * Example: with navParams null, the result is (studio.hashCode() * 31 + 0) * 31 +
   * registrationForm.hashCode(), with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = studio.hashCode()
    result = 31 * result + (navParams?.hashCode() ?: 0)
    result = 31 * result + registrationForm.hashCode()
    return result
  }

  override fun toString(): String =
      "WaiverFragmentArgs(studio=$studio, navParams=$navParams, registrationForm=$registrationForm)"

  companion object {
    /**
     * @param bundle Bundle to create arguments from.
     * @return New WaiverFragmentArgs instance.
     * @throws IllegalArgumentException When a required argument is missing from the bundle or a
     * non-nullable argument within the bundle is null.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): WaiverFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel the app's Parcelable classes when
      // get is called below; without it, the framework loader may not find them.
      bundle.classLoader = WaiverFragmentArgs::class.java.classLoader
      val studio: StudioDto
      if (bundle.containsKey("studio")) {
        if (!Parcelable::class.java.isAssignableFrom(StudioDto::class.java) &&
            !Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
          throw UnsupportedOperationException(StudioDto::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        } else {
          // A value of another type stored under the key fails the cast with ClassCastException. A
          // stored null becomes the IllegalArgumentException below.
          studio = bundle.get("studio") as StudioDto?
              ?: throw IllegalArgumentException(
                  "Argument \"studio\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"studio\" is missing and does not have an android:defaultValue")
      }

      val navParams: NavigationParams?
      if (bundle.containsKey("nav_params")) {
        if (!Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) &&
            !Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
          throw UnsupportedOperationException(NavigationParams::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        } else {
          // A key present with a null value and an absent key both give a null navParams, so this
          // field never throws for nulls.
          navParams = bundle.get("nav_params") as NavigationParams?
        }
      } else {
        navParams = null
      }

      val registrationForm: RegistrationFormDto
      if (bundle.containsKey("registration_form")) {
        if (!Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java) &&
            !Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
          throw UnsupportedOperationException(RegistrationFormDto::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        } else {
          // Same rule as studio: the key must exist and its value must be non-null.
          registrationForm = bundle.get("registration_form") as RegistrationFormDto?
              ?: throw IllegalArgumentException(
                  "Argument \"registration_form\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"registration_form\" is missing and does not have an android:defaultValue")
      }

      // Arguments are checked in the order studio, nav_params, registration_form, so a bundle
      // missing both required keys reports studio first.
      return WaiverFragmentArgs(studio, navParams, registrationForm)
    }
  }
}
