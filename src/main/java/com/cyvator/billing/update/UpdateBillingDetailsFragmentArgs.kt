/*
 * Rebuilds this fragment's navigation arguments from a Bundle, reading each key, giving optional
 * ones their defaults and rejecting a missing or null referring screen. fromBundle is the only
 * entry point. It sets the bundle's class loader first so that stored objects can be unmarshalled.
 * It then fills one local per field, in field order, and hands them to the constructor.
 */
package com.cyvator.billing.update

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.billing.detail.entities.BillingDetails
import java.io.Serializable

data class UpdateBillingDetailsFragmentArgs(
  val referringScreen: String,
  val packageDetail: PackageDto? = null,
  val packageTitle: String? = null,
  val packageSubtitle: String? = null,
  val isFirstOption: Boolean = false,
  val billingDetails: BillingDetails? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdateBillingDetailsFragmentArgs {
      // Must come before any read so that Parcelable or Serializable values of this module's
      // classes, such as packageDetail or billing_details, can be resolved when the bundle
      // unparcels.
      bundle.classLoader = UpdateBillingDetailsFragmentArgs::class.java.classLoader
      val __referringScreen : String?
      if (bundle.containsKey("referring_screen")) {
        __referringScreen = bundle.getString("referring_screen")
        if (__referringScreen == null) {
          throw IllegalArgumentException("Argument \"referring_screen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"referring_screen\" is missing and does not have an android:defaultValue")
      }
      val __packageDetail : PackageDto?
      if (bundle.containsKey("packageDetail")) {
        // The check tests the declared class, not the stored value, so it gives the same result
        // for every bundle. The nullable cast lets a stored null through, but a value of another
        // type throws ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(PackageDto::class.java) ||
            Serializable::class.java.isAssignableFrom(PackageDto::class.java)) {
          __packageDetail = bundle.get("packageDetail") as PackageDto?
        } else {
          throw UnsupportedOperationException(PackageDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __packageDetail = null
      }
      val __packageTitle : String?
      if (bundle.containsKey("package_title")) {
        // An absent key, or one that holds null, leaves the title null.
        __packageTitle = bundle.getString("package_title")
      } else {
        __packageTitle = null
      }
      val __packageSubtitle : String?
      if (bundle.containsKey("package_subtitle")) {
        __packageSubtitle = bundle.getString("package_subtitle")
      } else {
        __packageSubtitle = null
      }
      val __isFirstOption : Boolean
      if (bundle.containsKey("is_first_option")) {
        // When the key is absent, the value falls back to false, matching the constructor default.
        __isFirstOption = bundle.getBoolean("is_first_option")
      } else {
        __isFirstOption = false
      }
      val __billingDetails : BillingDetails?
      if (bundle.containsKey("billing_details")) {
        if (Parcelable::class.java.isAssignableFrom(BillingDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(BillingDetails::class.java)) {
          __billingDetails = bundle.get("billing_details") as BillingDetails?
        } else {
          throw UnsupportedOperationException(BillingDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __billingDetails = null
      }
      // Named arguments tie each local to its field, so absent optional keys end up with the same
      // values as the constructor defaults.
      return UpdateBillingDetailsFragmentArgs(
          referringScreen = __referringScreen,
          packageDetail = __packageDetail,
          packageTitle = __packageTitle,
          packageSubtitle = __packageSubtitle,
          isFirstOption = __isFirstOption,
          billingDetails = __billingDetails
      )
    }
  }
}
