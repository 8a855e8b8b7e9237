/*
 * Holds the login destination's arguments and rebuilds them from a navigation Bundle. nav_params
 * is optional. user_email and studio must be present and non-null, or fromBundle throws
 * IllegalArgumentException. Equality and hashing cover all three fields, so bundles with equal
 * contents give equal args.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.studio.StudioDto
import java.io.Serializable

class LoginFragmentArgs(
  val navParams: NavigationParams?,
  val userEmail: String,
  val studio: StudioDto
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginFragmentArgs) return false
    if (this.navParams != other.navParams) return false
    if (this.userEmail != other.userEmail) return false
    if (this.studio != other.studio) return false
    return true
  }

  override fun hashCode(): Int {
    var hash = this.navParams.hashCode()
    hash = 31 * hash + this.userEmail.hashCode()
    hash = 31 * hash + this.studio.hashCode()
    return hash
  }

  override fun toString(): String =
      "LoginFragmentArgs(navParams=${this.navParams}, userEmail=${this.userEmail}, studio=${this.studio})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // Sets the bundle's class loader to this app's, so the Parcelable or Serializable DTOs can
      // be unmarshalled with their own classes.
      bundle.classLoader = LoginFragmentArgs::class.java.classLoader
      var navParams: NavigationParams? = null
      // A missing nav_params key leaves navParams null instead of failing, and a key stored with
      // null also yields null.
      if (bundle.containsKey("nav_params")) {
        // The class check runs before the value is read, throwing UnsupportedOperationException
        // when NavigationParams implements neither interface.
        if (!Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) &&
            !Serializable::class.java.isAssignableFrom(NavigationParams::class.java)
        ) {
          throw UnsupportedOperationException(
              "${NavigationParams::class.java.name} must implement Parcelable or Serializable or must be an Enum."
          )
        }

        navParams = bundle.get("nav_params") as NavigationParams?
      }

      // Presence and non-null are checked separately: a missing key and a key stored with null
      // both throw IllegalArgumentException, but with different messages.
      if (!bundle.containsKey("user_email")) {
        throw IllegalArgumentException("Required argument \"user_email\" is missing and does not have an android:defaultValue")
      }

      val userEmail = bundle.getString("user_email")
      if (userEmail == null) {
        throw IllegalArgumentException("Argument \"user_email\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("studio")) {
        throw IllegalArgumentException("Required argument \"studio\" is missing and does not have an android:defaultValue")
      } else {
        if (!Parcelable::class.java.isAssignableFrom(StudioDto::class.java) &&
            !Serializable::class.java.isAssignableFrom(StudioDto::class.java)
        ) {
          throw UnsupportedOperationException(
              "${StudioDto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
          )
        }

        // The cast is nullable, so a stored null reaches the explicit check below instead of
        // failing at the cast.
        val studio = bundle.get("studio") as StudioDto?
        if (studio == null) {
          throw IllegalArgumentException("Argument \"studio\" is marked as non-null but was passed a null value.")
        }
        return LoginFragmentArgs(navParams, userEmail, studio)
      }
    }
  }
}
